// Stand-in for Minecraft's TooltipDisplay (not the real class): only what cctvcraft calls.
package net.minecraft.world.item.component;

public record TooltipDisplay() {
	public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
