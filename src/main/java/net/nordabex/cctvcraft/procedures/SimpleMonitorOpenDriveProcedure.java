/*
 * Opens the monitor's drive menu at the monitor position held in the player's variables, just as
 * the desktop opener does.
 */
package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;
import net.nordabex.cctvcraft.world.inventory.SimpleMonitorDriveMenu;

public class SimpleMonitorOpenDriveProcedure {
	/**
	 * Opens the drive menu at the monitor position saved in the player's variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The monitor's right-click handler sets these fields, so the menu opens at the monitor
		// this player last opened.
		CctvcraftModVariables.PlayerVariables _vars = entity.getData(CctvcraftModVariables.PLAYER_VARIABLES);
		OpenBlockMenuProcedure.execute(entity, _vars.monitorPosX, _vars.monitorPosY, _vars.monitorPosZ, "SimpleMonitorDrive", SimpleMonitorDriveMenu::new);
	}
}
