package net.nordabex.cctvcraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.nordabex.cctvcraft.procedures.AnchorSpawnInDeviceProcedure;
import net.nordabex.cctvcraft.procedures.CopperJammerOnBlockRightClickedProcedure;

/**
 * A copper jammer, one block per oxidation stage. It keeps no data, only whether it is on, and it
 * is placed switched off.
 */
public class CopperJammerBlock extends Block {
	public CopperJammerBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(DeviceBlock.ON, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(DeviceBlock.ON);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, blockstate, entity, itemstack);
		AnchorSpawnInDeviceProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), "cctvcraft:jammers");
	}

	/**
	 * A player's use switches the jammer; the server does it and the client gets the new state.
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		if (!world.isClientSide())
			CopperJammerOnBlockRightClickedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		return InteractionResult.SUCCESS;
	}
}
