package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.world.inventory.SecureSafeInventoryMenu;

/**
 * The safe's inventory: a chest-like 176x166 panel with the safe's three rows over the player's
 * inventory.
 */
public class SecureSafeInventoryScreen extends BlockPosMenuScreen<SecureSafeInventoryMenu> {
	public SecureSafeInventoryScreen(SecureSafeInventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 176, 166);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		blit(guiGraphics, "secure_safe_inventory", 0, 0, 176, 166);
	}
}
