// Stand-in for Minecraft's NumericTag (not the real class): only what cctvcraft calls.
package net.minecraft.nbt;

/**
 * Byte, short, int, long, float or double in one class; the SNBT suffix (b, s, none, L, f, d)
 * names the kind. Booleans are bytes 1 and 0.
 */
public record NumericTag(char kind, Number value) implements Tag {
	public static NumericTag of(char kind, Number value) {
		return new NumericTag(kind, switch (kind) {
			case 'b' -> value.byteValue();
			case 's' -> value.shortValue();
			case 'i' -> value.intValue();
			case 'L' -> value.longValue();
			case 'f' -> value.floatValue();
			default -> value.doubleValue();
		});
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String toString() {
		return value + (kind == 'i' ? "" : String.valueOf(kind));
	}
}
