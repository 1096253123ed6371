package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Class A chip: checks panel slots 1 to 12 in order, each with range 48, as Upgrade4 does
 * for class S. The locked slots after 12 are not checked, so their items stay where they are.
 */
public class UtilityPanelOnTickUpdateInventoryUpgrade3Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		for (int slot = 1; slot <= 12; slot++)
			UtilityPanelCheckSlotStatesProcedure.execute(world, x, y, z, blockstate, 48, slot);
	}
}
