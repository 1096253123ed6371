package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Class C chip: checks panel slots 1 to 4 in order, each with range 16, as Upgrade4 does
 * for class S. The locked slots after 4 are not checked, so their items stay where they are.
 */
public class UtilityPanelOnTickUpdateInventoryUpgrade1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		for (int slot = 1; slot <= 4; slot++)
			UtilityPanelCheckSlotStatesProcedure.execute(world, x, y, z, blockstate, 16, slot);
	}
}
