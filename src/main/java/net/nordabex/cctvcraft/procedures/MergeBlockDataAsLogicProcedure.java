package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;

public class MergeBlockDataAsLogicProcedure {
	/**
	 * Writes a boolean under key into the persistent data of the block at x, y, z; the value comes
	 * before the position here. Server only, see MergeBlockDataAsStringProcedure.
	 */
	public static void execute(Entity entity, boolean value, double x, double y, double z, String key) {
		MergeBlockDataAsStringProcedure.merge(entity, x, y, z, tag -> tag.putBoolean(key, value));
	}
}
