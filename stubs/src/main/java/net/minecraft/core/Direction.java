// Stand-in for Minecraft's Direction (not the real class): only what cctvcraft calls.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	DOWN(Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0, -1), UP(Axis.Y, AxisDirection.POSITIVE, 0, 1, 0, -1), NORTH(Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1, 2),
	SOUTH(Axis.Z, AxisDirection.POSITIVE, 0, 0, 1, 0), WEST(Axis.X, AxisDirection.NEGATIVE, -1, 0, 0, 1), EAST(Axis.X, AxisDirection.POSITIVE, 1, 0, 0, 3);

	private final Axis axis;
	private final AxisDirection axisDirection;
	private final int stepX, stepY, stepZ, data2d;

	Direction(Axis axis, AxisDirection axisDirection, int x, int y, int z, int data2d) {
		this.axis = axis;
		this.axisDirection = axisDirection;
		this.stepX = x;
		this.stepY = y;
		this.stepZ = z;
		this.data2d = data2d;
	}

	public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) {
		for (Direction d : values())
			if (d.axis == axis && d.axisDirection == dir)
				return d;
		throw new IllegalArgumentException("No such direction: " + axis + " " + dir);
	}

	/** The horizontal direction a yaw faces: 0 south, 90 west, 180 north, 270 east. */
	public static Direction fromYRot(double yRot) {
		int i = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
		for (Direction d : values())
			if (d.data2d == i)
				return d;
		throw new IllegalStateException();
	}

	public Axis getAxis() {
		return axis;
	}

	public int getStepX() {
		return stepX;
	}

	public int getStepY() {
		return stepY;
	}

	public int getStepZ() {
		return stepZ;
	}

	public Direction getOpposite() {
		return fromAxisAndDirection(axis, axisDirection == AxisDirection.POSITIVE ? AxisDirection.NEGATIVE : AxisDirection.POSITIVE);
	}

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ROOT);
	}

	public enum Axis implements StringRepresentable {
		X, Y, Z;

		public boolean isHorizontal() {
			return this != Y;
		}

		@Override
		public String toString() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	public enum AxisDirection {
		POSITIVE, NEGATIVE
	}
}
