package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.world.inventory.IronPinlockGUIMenu;

/**
 * The pinlock's GUI. No procedure gives it buttons or text yet, so it shows its panel only.
 */
public class IronPinlockGUIScreen extends BlockPosMenuScreen<IronPinlockGUIMenu> {
	public IronPinlockGUIScreen(IronPinlockGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 176, 166);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		blit(guiGraphics, "iron_pinlock_gui", 0, 0, 176, 166);
	}
}
