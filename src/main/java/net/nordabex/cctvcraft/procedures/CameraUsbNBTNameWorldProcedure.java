package net.nordabex.cctvcraft.procedures;

/**
 * Key under which a camera USB stores its camera's dimension name. NBTNameWorldProcedure and
 * NBTNameSourceWorldProcedure return the same string, so all three name one entry.
 */
public class CameraUsbNBTNameWorldProcedure {
	public static String execute() {
		return "cctvcraftCameraUsbWorld";
	}
}
