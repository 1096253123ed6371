/*
 * A menu with no slots of its own that keeps, through BlockPosMenu, the block position read from
 * the open buffer, with its level and player.
 */
package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

public class SimpleMonitorDesktopMenu extends BlockPosMenu {
	public SimpleMonitorDesktopMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.SIMPLE_MONITOR_DESKTOP.get(), id, inv, extraData);
	}
}
