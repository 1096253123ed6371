package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

/**
 * Opened on the block the permission USB was used on. The typed member name lives in the menu
 * state, where the Add and Remove procedures read it.
 */
public class PermissionUSBGuiMenu extends BlockPosMenu {
	public PermissionUSBGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.PERMISSION_USB_GUI.get(), id, inv, extraData);
	}
}
