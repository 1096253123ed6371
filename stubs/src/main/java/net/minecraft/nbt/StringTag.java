// Stand-in for Minecraft's StringTag (not the real class): only what cctvcraft calls.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
	@Override
	public Tag copy() {
		return this;
	}

	public static String quoteAndEscape(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	@Override
	public String toString() {
		return quoteAndEscape(value);
	}
}
