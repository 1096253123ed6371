// Stand-in for Minecraft's EntitySpawnReason (not the real class): only what cctvcraft calls.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	NATURAL, SPAWNER, COMMAND, MOB_SPAWNER, TRIGGERED, LOAD
}
