package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ClearMembersFromBlockMemberListProcedure {
	/**
	 * Empties the member list of the block at x, y, z. Only the block's owner may do it.
	 */
	public static void execute(LevelAccessor world, Entity entity, double x, double y, double z) {
		if (PlayerBlockOwnerCheckerProcedure.execute(world, x, y, z, entity))
			MergeBlockDataAsStringProcedure.execute(entity, x, y, z, PermissionsNBTNameMemberNamesProcedure.execute(), "");
	}
}
