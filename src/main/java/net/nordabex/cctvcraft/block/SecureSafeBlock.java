package net.nordabex.cctvcraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.SecureSafeOnBlockRightClickedProcedure;

/**
 * A secure safe, one block per material. Its block entity holds the inventory.
 */
public class SecureSafeBlock extends DeviceBlock {
	public SecureSafeBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.SECURE_SAFE);
	}

	/**
	 * Using the safe opens its inventory. Runs on both sides, as the game calls it; only the server
	 * opens the menu.
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		SecureSafeOnBlockRightClickedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		return InteractionResult.SUCCESS;
	}
}
