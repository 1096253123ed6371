package net.nordabex.cctvcraft.procedures;

/**
 * Persistent-data key of an iron pinlock for the Z offset from the pinlock to its linked device.
 */
public class IronPinlockNBTNameDeviceZProcedure {
	public static String execute() {
		return "cctvcraftDeviceZ";
	}
}
