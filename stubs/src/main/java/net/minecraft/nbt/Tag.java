// Stand-in for Minecraft's Tag (not the real class): only what cctvcraft calls.
package net.minecraft.nbt;

/** One NBT value; toString() gives its SNBT text, which TagParser reads back. */
public interface Tag {
	Tag copy();
}
