package net.nordabex.cctvcraft.procedures;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MergeBlockDataAsStringProcedure {
	/**
	 * Writes a string under key into the persistent data of the block at x, y, z, in the entity's
	 * level.
	 */
	public static void execute(Entity entity, double x, double y, double z, String key, String value) {
		merge(entity, x, y, z, tag -> tag.putString(key, value));
	}

	/**
	 * Shared by the three MergeBlockDataAs procedures. The write happens on the server only and at
	 * once, so a caller reading the key on its next line sees the new value; the block's update
	 * then carries it to clients. On the client, or with no block entity there, nothing changes.
	 */
	static void merge(Entity entity, double x, double y, double z, Consumer<CompoundTag> write) {
		if (entity == null || entity.level().isClientSide())
			return;
		Level _level = entity.level();
		BlockPos _bp = BlockPos.containing(x, y, z);
		BlockEntity _blockEntity = _level.getBlockEntity(_bp);
		if (_blockEntity == null)
			return;
		write.accept(_blockEntity.getPersistentData());
		_blockEntity.setChanged();
		BlockState _bs = _level.getBlockState(_bp);
		_level.sendBlockUpdated(_bp, _bs, _bs, 3);
	}
}
