package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;

public class UtilityPanelUIAllowClassSSlotsProcedure {
	/**
	 * True draws the lock over the class S row (slots 13 to 16): the chip in slot 0 of the panel at
	 * x, y, z is not class S. Despite the name, true means the row is not allowed. The C, B and A
	 * rows build on this one, each also unlocked by a chip of a higher class.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return !isChip(world, x, y, z, "class_s");
	}

	/**
	 * Whether slot 0 of the panel holds a chip tagged cctvcraft:upgrades/chips/<chipClass>. No item
	 * handler reads as an empty slot.
	 */
	static boolean isChip(LevelAccessor world, double x, double y, double z, String chipClass) {
		ItemStack chip = ItemStack.EMPTY;
		if (world instanceof ILevelExtension _ext) {
			IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
			if (_itemHandler != null)
				chip = _itemHandler.getStackInSlot(0);
		}
		return chip.is(ItemTags.create(ResourceLocation.parse("cctvcraft:upgrades/chips/" + chipClass)));
	}
}
