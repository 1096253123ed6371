package net.nordabex.cctvcraft.procedures;

/**
 * Persistent-data key of an iron pinlock for the X offset from the pinlock to its linked device.
 */
public class IronPinlockNBTNameDeviceXProcedure {
	public static String execute() {
		return "cctvcraftDeviceX";
	}
}
