package net.nordabex.cctvcraft.procedures;

/**
 * Key under which a camera USB stores the X position of its camera.
 */
public class CameraUsbNBTNamePosXProcedure {
	public static String execute() {
		return "cctvcraftCameraUsbPosX";
	}
}
