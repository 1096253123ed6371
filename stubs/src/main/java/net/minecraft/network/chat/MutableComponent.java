// Stand-in for Minecraft's MutableComponent (not the real class): only what cctvcraft calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import standin.Data;

/** Literal text or a translation key (cctvcraft passes no arguments), followed by its siblings. Styles are not kept. */
public class MutableComponent implements Component {
	private final String text, key;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	@Override
	public String getString() {
		StringBuilder b = new StringBuilder(text != null ? text : Data.translate(key));
		siblings.forEach(s -> b.append(s.getString()));
		return b.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
