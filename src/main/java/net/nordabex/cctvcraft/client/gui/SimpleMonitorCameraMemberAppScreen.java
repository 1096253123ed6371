package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.nordabex.cctvcraft.network.SimpleMonitorCameraMemberAppButtonMessage;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppAddMemberTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppAddRemoveMemberButtonConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppAddRemoveMemberSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppListMemberButtonConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppListMemberSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppListMemberTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppRemoveMemberTooltipProcedure;
import net.nordabex.cctvcraft.world.inventory.SimpleMonitorCameraMemberAppMenu;

/**
 * The camera's member app: the owner adds or removes the member typed into member_name, and the
 * owner or a member lists the members in chat.
 */
public class SimpleMonitorCameraMemberAppScreen extends BlockPosMenuScreen<SimpleMonitorCameraMemberAppMenu> {
	private EditBox member_name;
	private ImageButton imagebutton_clear_button_18_by_18;
	private ImageButton imagebutton_clear_button_18_by_181;
	private ImageButton imagebutton_clear_button_18_by_182;
	private ImageButton imagebutton_monitor_power_button_normal;
	private ImageButton imagebutton_monitor_close_button_normal;

	public SimpleMonitorCameraMemberAppScreen(SimpleMonitorCameraMemberAppMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 288, 162);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		imagebutton_clear_button_18_by_18.visible = SimpleMonitorCameraMemberAppAddRemoveMemberButtonConditionProcedure.execute(world, entity);
		imagebutton_clear_button_18_by_181.visible = SimpleMonitorCameraMemberAppAddRemoveMemberButtonConditionProcedure.execute(world, entity);
		imagebutton_clear_button_18_by_182.visible = SimpleMonitorCameraMemberAppListMemberButtonConditionProcedure.execute(world, entity);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		if (SimpleMonitorCameraMemberAppAddRemoveMemberButtonConditionProcedure.execute(world, entity)) {
			tooltip(guiGraphics, mouseX, mouseY, 12, 56, 18, 18, SimpleMonitorCameraMemberAppAddMemberTooltipProcedure::execute);
			tooltip(guiGraphics, mouseX, mouseY, 32, 56, 18, 18, SimpleMonitorCameraMemberAppRemoveMemberTooltipProcedure::execute);
		}
		if (SimpleMonitorCameraMemberAppListMemberButtonConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 52, 56, 18, 18, SimpleMonitorCameraMemberAppListMemberTooltipProcedure::execute);
		powerAndCloseTooltips(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		blit(guiGraphics, "monitor_camera_member_app_screen", 7, 7, 274, 148);
		renderMonitorFrame(guiGraphics);
		// The icons show their second frame when the player may use them.
		blitFrame(guiGraphics, "monitor_member_app_add", 12, 56, 18, 18, 2, SimpleMonitorCameraMemberAppAddRemoveMemberSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_member_app_remove", 32, 56, 18, 18, 2, SimpleMonitorCameraMemberAppAddRemoveMemberSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_member_app_list", 52, 56, 18, 18, 2, SimpleMonitorCameraMemberAppListMemberSpriteConditionProcedure.execute(world, entity));
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.cctvcraft.simple_monitor_camera_member_app.label_member_app"), 12, 12, -1, false);
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Keys typed into the field stay there, so a letter such as the inventory key does not
		// close the screen. Esc still does.
		if (key != 256 && member_name.isFocused())
			return member_name.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	/**
	 * Sends the id to the server and runs the same handler here: 0 add, 1 remove, 2 list, 3
	 * power, 4 close.
	 */
	private void press(int id) {
		ClientPacketDistributor.sendToServer(new SimpleMonitorCameraMemberAppButtonMessage(id, x, y, z));
		SimpleMonitorCameraMemberAppButtonMessage.handleButtonAction(entity, id, x, y, z);
	}

	@Override
	public void init() {
		super.init();
		member_name = memberNameField(12, 30, "simple_monitor_camera_member_app");
		// Clear buttons lie over the add, remove and list icons drawn in renderBg.
		imagebutton_clear_button_18_by_18 = imageButton(12, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(0));
		imagebutton_clear_button_18_by_181 = imageButton(32, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(1));
		imagebutton_clear_button_18_by_182 = imageButton(52, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(2));
		imagebutton_monitor_power_button_normal = powerButton(e -> press(3));
		imagebutton_monitor_close_button_normal = closeButton(e -> press(4));
	}
}
