package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;

public class UtilityPanelUIAllowClassBSlotsProcedure {
	/**
	 * True draws the lock over the class B row (slots 5 to 8): the chip in slot 0 of the panel at
	 * x, y, z is neither class B nor a higher class.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return UtilityPanelUIAllowClassASlotsProcedure.execute(world, x, y, z) && !UtilityPanelUIAllowClassSSlotsProcedure.isChip(world, x, y, z, "class_b");
	}
}
