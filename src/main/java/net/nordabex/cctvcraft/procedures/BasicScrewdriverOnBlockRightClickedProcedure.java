package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BasicScrewdriverOnBlockRightClickedProcedure {
	/**
	 * Steps a clicked alarm to its next sound. The sound type is a number naming one of the three
	 * sounds of CctvcraftModSounds in their order: 0 scifi, 1 siren, 2 industrial, then back to 0.
	 * An alarm that never had it set reads as 0. Other blocks are left alone.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos _bp = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_bp);
		// Written on the server only; the block update then carries it to clients.
		if (!world.isClientSide() && _bs.is(BlockTags.create(ResourceLocation.parse("cctvcraft:alarms")))) {
			BlockEntity _blockEntity = world.getBlockEntity(_bp);
			if (_blockEntity != null)
				_blockEntity.getPersistentData().putDouble(GlobalNBTSoundTypeProcedure.execute(), (_blockEntity.getPersistentData().getDoubleOr(GlobalNBTSoundTypeProcedure.execute(), 0) + 1) % 3);
			if (world instanceof Level _level)
				_level.sendBlockUpdated(_bp, _bs, _bs, 3);
		}
	}
}
