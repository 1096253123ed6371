package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;

/**
 * No chip, or an item with no class tag, in slot 0: no slot is unlocked, so none is checked and
 * the USBs stored in slots 1 to 16 stay where they are until a chip is put back.
 */
public class UtilityPanelOnTickUpdateInventoryUpgrade0Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
	}
}
