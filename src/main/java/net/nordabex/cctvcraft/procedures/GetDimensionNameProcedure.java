package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GetDimensionNameProcedure {
	/**
	 * The registry id of the world's dimension, e.g. "minecraft:overworld"; this is the form the
	 * USBs and anchors store. A world that is not a Level gives "".
	 */
	public static String execute(LevelAccessor world) {
		if (world instanceof Level _level)
			return _level.dimension().location().toString();
		return "";
	}
}
