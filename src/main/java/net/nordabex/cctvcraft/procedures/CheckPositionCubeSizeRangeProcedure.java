package net.nordabex.cctvcraft.procedures;

public class CheckPositionCubeSizeRangeProcedure {
	/**
	 * True when (x2, y2, z2) lies in the box of the given sizes centred on (x1, y1, z1): each size
	 * is the box's full width, as with the jammers' inflate(size / 2). Size 16 reaches 8 blocks to
	 * each side, edges included.
	 */
	public static boolean execute(double sizeX, double sizeY, double sizeZ, double x1, double x2, double y1, double y2, double z1, double z2) {
		return Math.abs(x1 - x2) <= sizeX / 2 && Math.abs(y1 - y2) <= sizeY / 2 && Math.abs(z1 - z2) <= sizeZ / 2;
	}
}
