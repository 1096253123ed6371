/*
 * Gives the utility panel an inventory whose sided automation asks separate place and take
 * conditions.
 */
package net.nordabex.cctvcraft.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.UtilityPanelInventorySlotAutomationPlaceConditionProcedure;
import net.nordabex.cctvcraft.procedures.UtilityPanelInventorySlotAutomationTakeConditionProcedure;

/**
 * The utility panel's 17 slots: slot 0 holds the chip, slots 1 to 16 the USBs.
 */
public class UtilityPanelBlockEntity extends InventoryBlockEntity {
	public UtilityPanelBlockEntity(BlockPos pos, BlockState state) {
		// Place and take each have their own procedure. A query with no side gets the plain
		// inventory, which skips both checks.
		super(CctvcraftModBlockEntities.UTILITY_PANEL.get(), pos, state, 17, UtilityPanelInventorySlotAutomationPlaceConditionProcedure::execute,
				UtilityPanelInventorySlotAutomationTakeConditionProcedure::execute);
	}
}
