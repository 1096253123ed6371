package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;

public class SimpleMonitorAlarmAppFormatLogTooltipProcedure {
	/**
	 * Alarms store their log lines in the same form as cameras, so the camera app's tooltip does
	 * the work.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z, String tagName) {
		return SimpleMonitorCameraAppFormatLogTooltipProcedure.execute(world, x, y, z, tagName);
	}
}
