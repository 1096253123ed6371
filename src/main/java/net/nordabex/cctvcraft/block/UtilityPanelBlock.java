package net.nordabex.cctvcraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.UtilityPanelOnBlockRightClickedProcedure;
import net.nordabex.cctvcraft.procedures.UtilityPanelOnTickUpdateProcedure;

/**
 * The utility panel: a chip and up to sixteen USBs in its block entity. It is placed switched on
 * and checks its slots once a second.
 */
public class UtilityPanelBlock extends DeviceBlock {
	public static final int TICK_RATE = 20;

	public UtilityPanelBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.UTILITY_PANEL, UtilityPanelOnBlockRightClickedProcedure::execute);
		registerDefaultState(stateDefinition.any().setValue(ON, true).setValue(JAMMED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(ON, JAMMED);
	}

	/**
	 * Only a newly placed panel starts the tick; switching it on or off keeps the one already
	 * scheduled.
	 */
	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		if (!oldState.is(this))
			world.scheduleTick(pos, this, TICK_RATE);
	}

	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		UtilityPanelOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate);
		world.scheduleTick(pos, this, TICK_RATE);
	}
}
