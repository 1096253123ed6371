// Stand-in for Minecraft's TooltipFlag (not the real class): only what cctvcraft calls.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag NORMAL = new TooltipFlag() {
	};
}
