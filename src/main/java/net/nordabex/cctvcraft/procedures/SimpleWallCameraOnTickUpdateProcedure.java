package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SimpleWallCameraOnTickUpdateProcedure {
	/**
	 * The View button records the viewer's UUID on the camera and refuses while one is recorded.
	 * Once that player has left the view (or the game), the UUID is cleared so that the camera can
	 * be viewed again.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos _bp = BlockPos.containing(x, y, z);
		BlockEntity _blockEntity = world.getBlockEntity(_bp);
		if (_blockEntity != null && !_blockEntity.getPersistentData().getStringOr(GlobalNBTNamePlayerUUIDUsingDeviceProcedure.execute(), "").isEmpty() && !IsDeviceBeingUsedProcedure.execute(world, x, y, z)) {
			_blockEntity.getPersistentData().putString(GlobalNBTNamePlayerUUIDUsingDeviceProcedure.execute(), "");
			_blockEntity.setChanged();
			// The client's copy of the camera follows, as it did when the UUID was written.
			if (world instanceof Level _level)
				_level.sendBlockUpdated(_bp, world.getBlockState(_bp), world.getBlockState(_bp), 3);
		}
	}
}
