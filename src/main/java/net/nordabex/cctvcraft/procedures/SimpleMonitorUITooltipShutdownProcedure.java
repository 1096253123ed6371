package net.nordabex.cctvcraft.procedures;

import net.minecraft.network.chat.Component;

public class SimpleMonitorUITooltipShutdownProcedure {
	/**
	 * Tooltip of the monitor's power button: one translated line, without the mod label of the app
	 * icons.
	 */
	public static String execute() {
		return Component.translatable("custom.cctvcraft.tooltip.shutdown").getString();
	}
}
