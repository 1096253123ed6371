// Stand-in for Minecraft's ClickType (not the real enum).
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP
}
