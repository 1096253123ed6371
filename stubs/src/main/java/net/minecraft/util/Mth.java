// Stand-in for Minecraft's Mth (not the real class): only what cctvcraft calls.
package net.minecraft.util;

public class Mth {
	public static int floor(double v) {
		return (int) Math.floor(v);
	}

	public static int clamp(int v, int min, int max) {
		return Math.min(Math.max(v, min), max);
	}

	public static float clamp(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}

	public static float wrapDegrees(float deg) {
		float f = deg % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}
}
