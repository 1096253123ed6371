// Stand-in for Minecraft's MutableComponent (not the real class): only what cctvcraft calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Data;

/** Literal text or a translation key with arguments, followed by its siblings. Styles are not kept. */
public class MutableComponent implements Component {
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
	private final String text, key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	public List<Component> getSiblings() {
		return siblings;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent c = new MutableComponent(text, key, args);
		siblings.forEach(s -> c.append(s.copy()));
		return c;
	}

	@Override
	public String getString() {
		StringBuilder b = new StringBuilder();
		if (text != null)
			b.append(text);
		else {
			// "%s" takes the next argument, "%2$s" a given one, "%%" is a percent sign
			Matcher m = ARG.matcher(Data.translate(key));
			int next = 0;
			while (m.find()) {
				String arg = "%";
				if (!m.group(2).equals("%")) {
					int n = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
					arg = n < args.length ? (args[n] instanceof Component c ? c.getString() : String.valueOf(args[n])) : "";
				}
				m.appendReplacement(b, Matcher.quoteReplacement(arg));
			}
			m.appendTail(b);
		}
		siblings.forEach(s -> b.append(s.getString()));
		return b.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
