package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.world.inventory.BlockPosMenu;

/**
 * The camera's and the alarm's member apps, laid out alike: the owner adds or removes the member
 * typed into member_name, and the owner or a member lists the members in chat. Each app answers
 * for its buttons with its own procedures.
 */
public abstract class MemberAppScreen<T extends BlockPosMenu> extends BlockPosMenuScreen<T> {
	protected enum Part {
		ADD, REMOVE, LIST
	}

	/**
	 * "camera" or "alarm", as in the app's texture and label names.
	 */
	private final String app;
	private ImageButton imagebutton_clear_button_18_by_18;
	private ImageButton imagebutton_clear_button_18_by_181;
	private ImageButton imagebutton_clear_button_18_by_182;
	private ImageButton imagebutton_monitor_power_button_normal;
	private ImageButton imagebutton_monitor_close_button_normal;

	protected MemberAppScreen(T container, Inventory inventory, Component text, String app) {
		super(container, inventory, text, 288, 162);
		this.app = app;
	}

	protected abstract String tooltipOf(Part part);

	/**
	 * Whether the button shows; add and remove always go together.
	 */
	protected abstract boolean shows(Part part);

	/**
	 * The frame of the button's icon: 1 when the player may use it.
	 */
	protected abstract double frameOf(Part part);

	/**
	 * Sends the id to the server and runs the same handler here: 0 add, 1 remove, 2 list, 3
	 * power, 4 close.
	 */
	protected abstract void press(int id);

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		imagebutton_clear_button_18_by_18.visible = shows(Part.ADD);
		imagebutton_clear_button_18_by_181.visible = shows(Part.REMOVE);
		imagebutton_clear_button_18_by_182.visible = shows(Part.LIST);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		if (shows(Part.ADD)) {
			tooltip(guiGraphics, mouseX, mouseY, 12, 56, 18, 18, () -> tooltipOf(Part.ADD));
			tooltip(guiGraphics, mouseX, mouseY, 32, 56, 18, 18, () -> tooltipOf(Part.REMOVE));
		}
		if (shows(Part.LIST))
			tooltip(guiGraphics, mouseX, mouseY, 52, 56, 18, 18, () -> tooltipOf(Part.LIST));
		powerAndCloseTooltips(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		blit(guiGraphics, "monitor_" + app + "_member_app_screen", 7, 7, 274, 148);
		renderMonitorFrame(guiGraphics);
		blitFrame(guiGraphics, "monitor_member_app_add", 12, 56, 18, 18, 2, frameOf(Part.ADD));
		blitFrame(guiGraphics, "monitor_member_app_remove", 32, 56, 18, 18, 2, frameOf(Part.REMOVE));
		blitFrame(guiGraphics, "monitor_member_app_list", 52, 56, 18, 18, 2, frameOf(Part.LIST));
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.cctvcraft.simple_monitor_" + app + "_member_app.label_member_app"), 12, 12, -1, false);
	}

	@Override
	public void init() {
		super.init();
		memberNameField(12, 30, "simple_monitor_" + app + "_member_app");
		// Clear buttons lie over the add, remove and list icons drawn in renderBg.
		imagebutton_clear_button_18_by_18 = imageButton(12, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(0));
		imagebutton_clear_button_18_by_181 = imageButton(32, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(1));
		imagebutton_clear_button_18_by_182 = imageButton(52, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(2));
		imagebutton_monitor_power_button_normal = powerButton(e -> press(3));
		imagebutton_monitor_close_button_normal = closeButton(e -> press(4));
	}
}
