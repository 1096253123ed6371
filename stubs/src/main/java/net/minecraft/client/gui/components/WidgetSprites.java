// Stand-in for Minecraft's WidgetSprites (not the real record): the sprite for each enabled/focused state.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation enabledFocused) {
	/** The disabled sprites are the enabled ones (the game's two-sprite form). */
	public ResourceLocation get(boolean enabled, boolean focused) {
		return focused ? enabledFocused : this.enabled;
	}
}
