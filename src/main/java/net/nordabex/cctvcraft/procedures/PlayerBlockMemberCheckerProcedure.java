package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PlayerBlockMemberCheckerProcedure {
	/**
	 * True when the member list of the block entity at x, y, z holds this entity's display name.
	 * Each name in the list ends with a comma, and a comma is put in front of the list, so only a
	 * whole name matches: "Al" is not a member of "Alice,". The owner is not a member unless
	 * listed; callers test both.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		BlockEntity blockEntity = world.getBlockEntity(BlockPos.containing(x, y, z));
		return blockEntity != null && ("," + blockEntity.getPersistentData().getStringOr(PermissionsNBTNameMemberNamesProcedure.execute(), "")).contains("," + entity.getDisplayName().getString() + ",");
	}
}
