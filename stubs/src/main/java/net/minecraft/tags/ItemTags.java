// Stand-in for Minecraft's ItemTags (not the real class): only what cctvcraft calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	public static TagKey<Item> create(ResourceLocation name) {
		return TagKey.create(Registries.ITEM, name);
	}
}
