// Stand-in for Minecraft's DoubleBlockHalf (not the real class): only what cctvcraft calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable {
	UPPER, LOWER;

	@Override
	public String toString() {
		return this == UPPER ? "upper" : "lower";
	}
}
