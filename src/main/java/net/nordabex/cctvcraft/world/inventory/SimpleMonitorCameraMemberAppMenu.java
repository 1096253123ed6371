package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

/**
 * The typed member name lives in the menu state, where the Add and Remove procedures read it.
 */
public class SimpleMonitorCameraMemberAppMenu extends BlockPosMenu {
	public SimpleMonitorCameraMemberAppMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.SIMPLE_MONITOR_CAMERA_MEMBER_APP.get(), id, inv, extraData);
	}
}
