package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.nordabex.cctvcraft.network.SimpleMonitorAlarmMemberAppButtonMessage;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppAddMemberTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppAddRemoveMemberButtonConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppAddRemoveMemberSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppListMemberButtonConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppListMemberSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppListMemberTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppRemoveMemberTooltipProcedure;
import net.nordabex.cctvcraft.world.inventory.SimpleMonitorAlarmMemberAppMenu;

/**
 * The alarm's member app: the owner adds or removes the member typed into member_name, and the
 * owner or a member lists the members in chat.
 */
public class SimpleMonitorAlarmMemberAppScreen extends BlockPosMenuScreen<SimpleMonitorAlarmMemberAppMenu> {
	private EditBox member_name;
	private ImageButton imagebutton_clear_button_18_by_18;
	private ImageButton imagebutton_clear_button_18_by_181;
	private ImageButton imagebutton_clear_button_18_by_182;
	private ImageButton imagebutton_monitor_power_button_normal;
	private ImageButton imagebutton_monitor_close_button_normal;

	public SimpleMonitorAlarmMemberAppScreen(SimpleMonitorAlarmMemberAppMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 288, 162);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		imagebutton_clear_button_18_by_18.visible = SimpleMonitorAlarmMemberAppAddRemoveMemberButtonConditionProcedure.execute(world, entity);
		imagebutton_clear_button_18_by_181.visible = SimpleMonitorAlarmMemberAppAddRemoveMemberButtonConditionProcedure.execute(world, entity);
		imagebutton_clear_button_18_by_182.visible = SimpleMonitorAlarmMemberAppListMemberButtonConditionProcedure.execute(world, entity);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		if (SimpleMonitorAlarmMemberAppAddRemoveMemberButtonConditionProcedure.execute(world, entity)) {
			tooltip(guiGraphics, mouseX, mouseY, 12, 56, 18, 18, SimpleMonitorAlarmMemberAppAddMemberTooltipProcedure::execute);
			tooltip(guiGraphics, mouseX, mouseY, 32, 56, 18, 18, SimpleMonitorAlarmMemberAppRemoveMemberTooltipProcedure::execute);
		}
		if (SimpleMonitorAlarmMemberAppListMemberButtonConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 52, 56, 18, 18, SimpleMonitorAlarmMemberAppListMemberTooltipProcedure::execute);
		powerAndCloseTooltips(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		blit(guiGraphics, "monitor_alarm_member_app_screen", 7, 7, 274, 148);
		renderMonitorFrame(guiGraphics);
		// The icons show their second frame when the player may use them.
		blitFrame(guiGraphics, "monitor_member_app_add", 12, 56, 18, 18, 2, SimpleMonitorAlarmMemberAppAddRemoveMemberSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_member_app_remove", 32, 56, 18, 18, 2, SimpleMonitorAlarmMemberAppAddRemoveMemberSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_member_app_list", 52, 56, 18, 18, 2, SimpleMonitorAlarmMemberAppListMemberSpriteConditionProcedure.execute(world, entity));
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.cctvcraft.simple_monitor_alarm_member_app.label_member_app"), 12, 12, -1, false);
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
		ClientPacketDistributor.sendToServer(new SimpleMonitorAlarmMemberAppButtonMessage(id, x, y, z));
		SimpleMonitorAlarmMemberAppButtonMessage.handleButtonAction(entity, id, x, y, z);
	}

	@Override
	public void init() {
		super.init();
		member_name = memberNameField(12, 30, "simple_monitor_alarm_member_app");
		// Clear buttons lie over the add, remove and list icons drawn in renderBg.
		imagebutton_clear_button_18_by_18 = imageButton(12, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(0));
		imagebutton_clear_button_18_by_181 = imageButton(32, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(1));
		imagebutton_clear_button_18_by_182 = imageButton(52, 56, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(2));
		imagebutton_monitor_power_button_normal = powerButton(e -> press(3));
		imagebutton_monitor_close_button_normal = closeButton(e -> press(4));
	}
}
