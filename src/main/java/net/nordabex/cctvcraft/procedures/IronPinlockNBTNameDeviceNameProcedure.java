package net.nordabex.cctvcraft.procedures;

/**
 * Persistent-data key of an iron pinlock for the name of the device linked to it.
 */
public class IronPinlockNBTNameDeviceNameProcedure {
	public static String execute() {
		return "cctvcraftDeviceName";
	}
}
