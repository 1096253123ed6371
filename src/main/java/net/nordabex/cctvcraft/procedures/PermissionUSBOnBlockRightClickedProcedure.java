package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.nordabex.cctvcraft.world.inventory.PermissionUSBGuiMenu;

public class PermissionUSBOnBlockRightClickedProcedure {
	/**
	 * Opens the permission GUI for the clicked block. Its Add, Remove and Clear procedures act on
	 * the player's blockPos, so that is set to the block first.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		OpenBlockMenuProcedure.executeAtBlockPos(entity, x, y, z, "PermissionUSBGui", PermissionUSBGuiMenu::new);
	}
}
