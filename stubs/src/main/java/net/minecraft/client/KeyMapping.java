// Stand-in for Minecraft's KeyMapping (not the real class): a named key with its down state and click count.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
	private static final Map<String, KeyMapping> REGISTERED = new LinkedHashMap<>();
	private final String name;
	private final int key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
		this.category = category;
	}

	/** Stand-in for adding a mapping to the options (RegisterKeyMappingsEvent.register). */
	public static void register(KeyMapping mapping) {
		REGISTERED.put(mapping.name, mapping);
	}

	/** Stand-in: a registered mapping by name, or null. */
	public static KeyMapping get(String name) {
		return REGISTERED.get(name);
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return key;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean down) {
		isDown = down;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/** Stand-in for the keyboard handler on a key press (set down, one click) and its release. */
	public void press() {
		setDown(true);
		clickCount++;
		setDown(false);
	}
}
