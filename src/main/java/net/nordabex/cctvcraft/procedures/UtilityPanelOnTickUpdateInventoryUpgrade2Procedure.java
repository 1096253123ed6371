package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Class B chip: checks panel slots 1 to 8 in order, each with range 32, as Upgrade4 does
 * for class S. The locked slots after 8 are not checked, so their items stay where they are.
 */
public class UtilityPanelOnTickUpdateInventoryUpgrade2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		for (int slot = 1; slot <= 8; slot++)
			UtilityPanelCheckSlotStatesProcedure.execute(world, x, y, z, blockstate, 32, slot);
	}
}
