package net.nordabex.cctvcraft.procedures;

/**
 * Key under which a camera USB stores the direction its camera faces.
 */
public class CameraUsbNBTNameDirectionProcedure {
	public static String execute() {
		return "cctvcraftCameraUsbDirection";
	}
}
