/*
 * Right-clicking a secure safe opens its inventory menu through the shared block-menu opener.
 */
package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.nordabex.cctvcraft.world.inventory.SecureSafeInventoryMenu;

public class SecureSafeOnBlockRightClickedProcedure {
	/**
	 * Opens the safe's inventory.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// The menu receives the clicked position in its extra data.
		OpenBlockMenuProcedure.execute(entity, x, y, z, "SecureSafeInventory", SecureSafeInventoryMenu::new);
	}
}
