package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class UtilityPanelOnTickUpdateSetStatusProcedure {
	/**
	 * Wears the chip as the status icon expects: each tick of a switched-on panel adds one point
	 * of damage to the chip in slot 0, up to one use left (damage max - 1, status icon 3), where
	 * it stops, so the chip warns but never breaks. Server only.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos _bp = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_bp);
		if (world instanceof ServerLevel _level && _bs.getBlock().getStateDefinition().getProperty("on") instanceof BooleanProperty _on && _bs.getValue(_on)
				&& _level.getCapability(Capabilities.ItemHandler.BLOCK, _bp, null) instanceof IItemHandlerModifiable _ihm) {
			ItemStack chip = _ihm.getStackInSlot(0).copy();
			if (chip.is(ItemTags.create(ResourceLocation.parse("cctvcraft:upgrades/chips/all"))) && chip.getDamageValue() < chip.getMaxDamage() - 1) {
				chip.setDamageValue(chip.getDamageValue() + 1);
				_ihm.setStackInSlot(0, chip);
			}
		}
	}
}
