// Stand-in for Minecraft's KeyMapping (not the real class): a named key with its click count.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
	private static final Map<String, KeyMapping> REGISTERED = new LinkedHashMap<>();
	private final String name;
	private final int key;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
	}

	/** Stand-in for adding a mapping to the options (RegisterKeyMappingsEvent.register). */
	public static void register(KeyMapping mapping) {
		REGISTERED.put(mapping.name, mapping);
	}

	/** Stand-in: a registered mapping by name, or null. */
	public static KeyMapping get(String name) {
		return REGISTERED.get(name);
	}

	public int getKey() {
		return key;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/** Stand-in for the keyboard handler on a key press: one click. */
	public void press() {
		clickCount++;
	}
}
