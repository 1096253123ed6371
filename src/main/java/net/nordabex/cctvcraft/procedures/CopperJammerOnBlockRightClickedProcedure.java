package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CopperJammerOnBlockRightClickedProcedure {
	/**
	 * Switches the jammer at x, y, z on or off. Switched on, it jams the cameras and alarms in the
	 * 16 blocks wide box around it; switched off, it gives them back their earlier state unless
	 * another jammer in that box is still on. The jam procedures need the player, so a toggle
	 * without one does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		BlockPos _bp = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_bp);
		if (_bs.getBlock().getStateDefinition().getProperty("on") instanceof BooleanProperty _booleanProp) {
			boolean on = !_bs.getValue(_booleanProp);
			world.setBlock(_bp, _bs.setValue(_booleanProp, on), 3);
			if (on)
				ToggleCameraJammedStateOnProcedure.execute(world, x, y, z, entity, 16);
			else
				ToggleCameraJammedStateOffProcedure.execute(world, x, y, z, entity, 16);
		}
	}
}
