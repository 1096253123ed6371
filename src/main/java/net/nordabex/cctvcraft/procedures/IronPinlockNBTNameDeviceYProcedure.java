package net.nordabex.cctvcraft.procedures;

/**
 * Persistent-data key of an iron pinlock for the Y offset from the pinlock to its linked device.
 */
public class IronPinlockNBTNameDeviceYProcedure {
	public static String execute() {
		return "cctvcraftDeviceY";
	}
}
