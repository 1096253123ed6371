package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class UtilityPanelSetSlotStatesProcedure {
	/**
	 * Called for a device in reach of a panel whose USB points at it. A switched-off panel switches
	 * the device off. A switched-on panel leaves it as the monitor apps set it, so their on and off
	 * buttons are not undone on the next tick; while the panel is off no app can reach the device.
	 */
	public static void execute(LevelAccessor world, BlockState blockstate, double x, double y, double z) {
		BlockPos _bp = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_bp);
		if (blockstate.getBlock().getStateDefinition().getProperty("on") instanceof BooleanProperty _panelOn && !blockstate.getValue(_panelOn)
				&& _bs.getBlock().getStateDefinition().getProperty("on") instanceof BooleanProperty _deviceOn && _bs.getValue(_deviceOn))
			world.setBlock(_bp, _bs.setValue(_deviceOn, false), 3);
	}
}
