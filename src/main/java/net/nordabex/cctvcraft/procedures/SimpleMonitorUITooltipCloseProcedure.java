package net.nordabex.cctvcraft.procedures;

import net.minecraft.network.chat.Component;

public class SimpleMonitorUITooltipCloseProcedure {
	/**
	 * Tooltip of the monitor's close button: one translated line, like the shutdown tooltip.
	 */
	public static String execute() {
		return Component.translatable("custom.cctvcraft.tooltip.close").getString();
	}
}
