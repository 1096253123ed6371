// Stand-in for Minecraft's Pose (not the real class): only what cctvcraft calls.
package net.minecraft.world.entity;

public enum Pose {
	STANDING
}
