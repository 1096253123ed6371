package net.nordabex.cctvcraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.IronPinlockOnBlockRightClickedProcedure;

/**
 * The iron pinlock. Its block entity holds the device a link USB linked it to.
 */
public class IronPinlockBlock extends DeviceBlock {
	public IronPinlockBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.IRON_PINLOCK);
	}

	/**
	 * Using the pinlock opens its GUI. Runs on both sides, as the game calls it; only the server opens
	 * the menu.
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		IronPinlockOnBlockRightClickedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		return InteractionResult.SUCCESS;
	}
}
