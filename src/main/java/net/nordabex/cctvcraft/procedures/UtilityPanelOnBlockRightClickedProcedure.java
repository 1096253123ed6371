package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.nordabex.cctvcraft.world.inventory.UtilityPanelUIMenu;

public class UtilityPanelOnBlockRightClickedProcedure {
	/**
	 * Opens the panel's UI. Its switch, status icon and toggle procedures act on the player's
	 * blockPos, so that is set to the panel first.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		OpenBlockMenuProcedure.executeAtBlockPos(entity, x, y, z, "UtilityPanelUI", UtilityPanelUIMenu::new);
	}
}
