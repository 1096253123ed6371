package net.nordabex.cctvcraft.procedures;

/**
 * Key under which a camera USB stores the Z position of its camera.
 */
public class CameraUsbNBTNamePosZProcedure {
	public static String execute() {
		return "cctvcraftCameraUsbPosZ";
	}
}
