// Stand-in for Minecraft's AbstractContainerScreen (not the real class): a screen over a menu, centred in
// the window, drawing background, widgets, slot items and labels, with the hovered slot's tooltip.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected final T menu;
	@Nullable
	protected Slot hoveredSlot;
	protected int leftPos;
	protected int topPos;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBg(guiGraphics, partialTick, mouseX, mouseY);
		super.render(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.translate(leftPos, topPos);
		hoveredSlot = null;
		for (Slot slot : menu.slots) {
			if (!slot.isActive())
				continue;
			if (slot.hasItem())
				guiGraphics.renderItem(slot.getItem(), slot.x, slot.y);
			if (mouseX - leftPos >= slot.x - 1 && mouseX - leftPos < slot.x + 17 && mouseY - topPos >= slot.y - 1 && mouseY - topPos < slot.y + 17)
				hoveredSlot = slot;
		}
		renderLabels(guiGraphics, mouseX, mouseY);
		guiGraphics.translate(-leftPos, -topPos);
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	/** Drawn relative to the panel's top-left corner; cctvcraft's screens draw their own labels. */
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	/** The tooltip of the item under the mouse, when nothing is carried. */
	protected void renderTooltip(GuiGraphics guiGraphics, int x, int y) {
		if (menu.getCarried().isEmpty() && hoveredSlot != null && hoveredSlot.hasItem())
			guiGraphics.setComponentTooltipForNextFrame(font, getTooltipFromContainerItem(hoveredSlot.getItem()), x, y);
	}

	protected List<Component> getTooltipFromContainerItem(ItemStack stack) {
		return stack.getTooltipLines(Item.TooltipContext.of(minecraft.player.level()), minecraft.player, TooltipFlag.NORMAL);
	}

	/** Escape (Screen) and the inventory key (E, 69) close; every other key is taken by the container screen. */
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (!super.keyPressed(keyCode, scanCode, modifiers) && keyCode == 69)
			onClose();
		return true;
	}

	@Override
	public void onClose() {
		minecraft.player.closeContainer();
		super.onClose();
	}

	@Override
	public void removed() {
		if (minecraft.player != null)
			menu.removed(minecraft.player);
	}

	@Override
	public T getMenu() {
		return menu;
	}

	public int getGuiLeft() {
		return leftPos;
	}

	public int getGuiTop() {
		return topPos;
	}
}
