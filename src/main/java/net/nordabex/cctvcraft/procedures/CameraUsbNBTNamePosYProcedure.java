package net.nordabex.cctvcraft.procedures;

/**
 * Key under which a camera USB stores the Y position of its camera.
 */
public class CameraUsbNBTNamePosYProcedure {
	public static String execute() {
		return "cctvcraftCameraUsbPosY";
	}
}
