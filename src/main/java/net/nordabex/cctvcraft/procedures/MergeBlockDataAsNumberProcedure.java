package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;

public class MergeBlockDataAsNumberProcedure {
	/**
	 * Writes a double under key into the persistent data of the block at x, y, z. Server only,
	 * see MergeBlockDataAsStringProcedure.
	 */
	public static void execute(Entity entity, double x, double y, double z, double value, String key) {
		MergeBlockDataAsStringProcedure.merge(entity, x, y, z, tag -> tag.putDouble(key, value));
	}
}
