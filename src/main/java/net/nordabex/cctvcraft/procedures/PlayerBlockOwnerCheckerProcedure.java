package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PlayerBlockOwnerCheckerProcedure {
	/**
	 * True when the block entity at x, y, z stores this entity's UUID as its owner. No block
	 * entity, or no stored owner, gives false.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		BlockEntity blockEntity = world.getBlockEntity(BlockPos.containing(x, y, z));
		return blockEntity != null && blockEntity.getPersistentData().getStringOr(PermissionsNBTNameOwnerUUIDProcedure.execute(), "").equals(entity.getStringUUID());
	}
}
