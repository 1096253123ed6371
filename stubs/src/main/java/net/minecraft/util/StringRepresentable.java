// Stand-in for Minecraft's StringRepresentable (not the real class): only what cctvcraft calls (the bound of
// EnumProperty's values; nothing here reads their serialized names).
package net.minecraft.util;

public interface StringRepresentable {
}
