package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppThisGUIIsOpenedProcedure;

public class SimpleMonitorCameraAppMenu extends BlockPosMenu {
	public SimpleMonitorCameraAppMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.SIMPLE_MONITOR_CAMERA_APP.get(), id, inv, extraData);
		// Runs on both sides: the server resets the monitor's slot and page, both clear the
		// info lines.
		SimpleMonitorCameraAppThisGUIIsOpenedProcedure.execute(world, entity);
	}
}
