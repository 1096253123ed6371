/*
 * Defines an alarm device that uses the ALARM block entity type and a state of facing, on and
 * jammed. Placement first records the owner through DeviceBlock and then anchors the alarm under
 * the "cctvcraft:alarms" group. Only the server ticks it.
 */
package net.nordabex.cctvcraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.AlarmOnTickUpdateProcedure;
import net.nordabex.cctvcraft.procedures.AnchorSpawnInDeviceProcedure;

/**
 * The alarm. Like a camera it is placed switched on and unjammed; its facing is what the alarm USB
 * records.
 */
public class AlarmBlock extends DeviceBlock {
	public AlarmBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.ALARM);
		// NORTH is only the default. DeviceBlock's placement replaces it with the opposite of the
		// placer's horizontal direction.
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ON, true).setValue(JAMMED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// DeviceBlock adds none of these properties, so this line is what makes the setValue calls
		// in the constructor valid.
		builder.add(FACING, ON, JAMMED);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, blockstate, entity, itemstack);
		// This runs after super, so the owner is already recorded before the anchor procedure
		// runs.
		AnchorSpawnInDeviceProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), "cctvcraft:alarms");
	}

	/**
	 * Each server tick sounds the alarm while its sound is switched on.
	 */
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState blockstate, BlockEntityType<T> type) {
		// Returning null on the client keeps the procedure server-side. The ticker ignores the
		// block entity and passes only the coordinates.
		return world.isClientSide() ? null : (level, pos, state, blockEntity) -> AlarmOnTickUpdateProcedure.execute(level, pos.getX(), pos.getY(), pos.getZ());
	}
}
