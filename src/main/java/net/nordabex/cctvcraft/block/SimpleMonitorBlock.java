package net.nordabex.cctvcraft.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.SimpleMonitorOnBlockRightClickedProcedure;

/**
 * A monitor, one block per colour: the screens pick their frame by comparing the block. Its power
 * state is "is_block_on", not "on"; camera view ends when it is false. It is placed switched on.
 */
public class SimpleMonitorBlock extends DeviceBlock {
	public static final BooleanProperty IS_BLOCK_ON = BooleanProperty.create("is_block_on");

	public SimpleMonitorBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.SIMPLE_MONITOR, SimpleMonitorOnBlockRightClickedProcedure::execute);
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(IS_BLOCK_ON, true));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, IS_BLOCK_ON);
	}
}
