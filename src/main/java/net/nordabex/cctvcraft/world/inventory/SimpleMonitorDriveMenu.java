/*
 * A slotless menu that only carries, through BlockPosMenu, the block position read from the open
 * buffer, and its level and player.
 */
package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

public class SimpleMonitorDriveMenu extends BlockPosMenu {
	public SimpleMonitorDriveMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.SIMPLE_MONITOR_DRIVE.get(), id, inv, extraData);
	}
}
