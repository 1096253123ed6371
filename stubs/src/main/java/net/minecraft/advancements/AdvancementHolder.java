// Stand-in for Minecraft's AdvancementHolder (not the real class): only what cctvcraft calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
}
