/*
 * Holds no slots; through BlockPosMenu it keeps the block position written to the open buffer, the
 * level and the player, which its screen and buttons read.
 */
package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

public class SimpleMonitorCameraLoggingAppMenu extends BlockPosMenu {
	public SimpleMonitorCameraLoggingAppMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.SIMPLE_MONITOR_CAMERA_LOGGING_APP.get(), id, inv, extraData);
	}
}
