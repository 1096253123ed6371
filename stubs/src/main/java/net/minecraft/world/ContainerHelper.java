// Stand-in for Minecraft's ContainerHelper (not the real class): only what cctvcraft calls.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Saves the non-empty stacks of a slot list under "Items", each with its "Slot" number. */
public class ContainerHelper {
	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
		ListTag list = new ListTag();
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty()) {
				CompoundTag tag = (CompoundTag) items.get(i).save(RegistryAccess.EMPTY);
				tag.putInt("Slot", i);
				list.add(tag);
			}
		((TagValueOutput) output).buildResult().put("Items", list);
	}

	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
		for (var tag : ((TagValueInput) input).tag().getListOrEmpty("Items"))
			if (tag instanceof CompoundTag c) {
				int slot = c.getIntOr("Slot", -1);
				if (slot >= 0 && slot < items.size())
					items.set(slot, ItemStack.parse(RegistryAccess.EMPTY, c).orElse(ItemStack.EMPTY));
			}
	}
}
