// Stand-in for Minecraft's MobCategory (not the real class): only what cctvcraft calls.
package net.minecraft.world.entity;

public enum MobCategory {
	MISC
}
