package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;

public class UtilityPanelUIAllowClassASlotsProcedure {
	/**
	 * True draws the lock over the class A row (slots 9 to 12): the chip in slot 0 of the panel at
	 * x, y, z is neither class A nor a higher class.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return UtilityPanelUIAllowClassSSlotsProcedure.execute(world, x, y, z) && !UtilityPanelUIAllowClassSSlotsProcedure.isChip(world, x, y, z, "class_a");
	}
}
