/*
 * Gives the safe an inventory. Automation may insert or extract only when the condition procedure
 * allows it.
 */
package net.nordabex.cctvcraft.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.DisableInventorySlotAutomationConditionProcedure;

/**
 * A safe's inventory: 27 slots, as a chest has.
 */
public class SecureSafeBlockEntity extends InventoryBlockEntity {
	public SecureSafeBlockEntity(BlockPos pos, BlockState state) {
		// The same check guards both directions and is asked on every sided call, so automation
		// gets both or neither.
		super(CctvcraftModBlockEntities.SECURE_SAFE.get(), pos, state, 27, DisableInventorySlotAutomationConditionProcedure::execute, DisableInventorySlotAutomationConditionProcedure::execute);
	}
}
