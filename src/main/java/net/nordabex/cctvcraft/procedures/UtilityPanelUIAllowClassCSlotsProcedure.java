package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;

public class UtilityPanelUIAllowClassCSlotsProcedure {
	/**
	 * True draws the lock over the class C row (slots 1 to 4): the chip in slot 0 of the panel at
	 * x, y, z is neither class C nor a higher class.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return UtilityPanelUIAllowClassBSlotsProcedure.execute(world, x, y, z) && !UtilityPanelUIAllowClassSSlotsProcedure.isChip(world, x, y, z, "class_c");
	}
}
