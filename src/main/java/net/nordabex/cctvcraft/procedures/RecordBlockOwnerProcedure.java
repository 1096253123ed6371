package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Makes the entity that placed a device its owner: its UUID and display name go into the block
 * entity's persistent data. Only the server writes; the block update then carries the data to
 * clients. A block without a block entity has no owner.
 */
public class RecordBlockOwnerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.isClientSide())
			return;
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null) {
			blockEntity.getPersistentData().putString(PermissionsNBTNameOwnerUUIDProcedure.execute(), entity.getStringUUID());
			blockEntity.getPersistentData().putString(PermissionsNBTNameOwnerNameProcedure.execute(), entity.getDisplayName().getString());
			blockEntity.setChanged();
			if (world instanceof Level _level)
				_level.sendBlockUpdated(pos, _level.getBlockState(pos), _level.getBlockState(pos), 3);
		}
	}
}
