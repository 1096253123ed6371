// Stand-in for Minecraft's StringRepresentable (not the real class): only what cctvcraft calls.
package net.minecraft.util;

public interface StringRepresentable {
	String getSerializedName();
}
