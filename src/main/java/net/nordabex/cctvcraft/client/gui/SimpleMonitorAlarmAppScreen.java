package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.nordabex.cctvcraft.network.SimpleMonitorAlarmAppButtonMessage;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppAlarmButtonCondtionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppAlarmTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppConnectionBarProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppConnectionBarTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppDeviceStateLightProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppDeviceStateLightTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppDisplayDeviceOffConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppDisplayDeviceOnConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppDistance3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppLogs3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppLogsPageTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppNextTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppPermissionPageTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppPermissions3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppPreviousTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppPrivateSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppPrivateTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppToggleDeviceOffTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppToggleDeviceOnTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmAppXYZ3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmLoggingAppSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmLoggingAppTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorAlarmMemberAppTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppDistancePageTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppXYZPageTooltipProcedure;
import net.nordabex.cctvcraft.world.inventory.SimpleMonitorAlarmAppMenu;

/**
 * The monitor's alarm app, laid out as the camera app. It steps through the alarm USBs of the
 * linked utility panel, shows one of four info pages about the selected alarm, switches it on or
 * off, changes its privacy, turns the sounds of all the panel's alarms on or off and opens its
 * member and logging apps. The alarm app has no XYZ and Distance page tooltips of its own, so the
 * camera app's are shown.
 */
public class SimpleMonitorAlarmAppScreen extends BlockPosMenuScreen<SimpleMonitorAlarmAppMenu> {
	private ImageButton imagebutton_monitor_previous_button;
	private ImageButton imagebutton_monitor_next_button;
	private ImageButton imagebutton_monitor_app_xyz_page;
	private ImageButton imagebutton_monitor_app_distance_page;
	private ImageButton imagebutton_monitor_app_permissions_page;
	private ImageButton imagebutton_monitor_app_logs_page;
	private ImageButton imagebutton_monitor_app_turn_on;
	private ImageButton imagebutton_monitor_app_turn_off;
	private ImageButton imagebutton_clear_button_18_by_18;
	private ImageButton imagebutton_monitor_alarm_app_sounds;
	private ImageButton imagebutton_clear_button_18_by_181;
	private ImageButton imagebutton_clear_button_18_by_182;
	private ImageButton imagebutton_monitor_power_button_normal;
	private ImageButton imagebutton_monitor_close_button_normal;

	public SimpleMonitorAlarmAppScreen(SimpleMonitorAlarmAppMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 288, 162);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// On and off share one spot: "on" shows while the alarm is off or missing, "off" while it
		// is on.
		imagebutton_monitor_app_turn_on.visible = SimpleMonitorAlarmAppDisplayDeviceOnConditionProcedure.execute(world, entity);
		imagebutton_monitor_app_turn_off.visible = SimpleMonitorAlarmAppDisplayDeviceOffConditionProcedure.execute(world, entity);
		imagebutton_monitor_alarm_app_sounds.visible = SimpleMonitorAlarmAppAlarmButtonCondtionProcedure.execute(world, entity);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		tooltip(guiGraphics, mouseX, mouseY, 12, 28, 18, 18, SimpleMonitorAlarmAppPreviousTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 32, 28, 18, 18, SimpleMonitorAlarmAppNextTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 53, 34, 5, 5, SimpleMonitorAlarmAppDeviceStateLightTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 60, 33, 36, 6, SimpleMonitorAlarmAppConnectionBarTooltipProcedure::execute);
		if (SimpleMonitorAlarmAppDisplayDeviceOnConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 12, 50, 18, 18, SimpleMonitorAlarmAppToggleDeviceOnTooltipProcedure::execute);
		if (SimpleMonitorAlarmAppDisplayDeviceOffConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 12, 50, 18, 18, SimpleMonitorAlarmAppToggleDeviceOffTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 32, 50, 18, 18, SimpleMonitorAlarmAppPrivateTooltipProcedure::execute);
		if (SimpleMonitorAlarmAppAlarmButtonCondtionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 52, 50, 18, 18, SimpleMonitorAlarmAppAlarmTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 72, 50, 18, 18, SimpleMonitorAlarmMemberAppTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 92, 50, 18, 18, SimpleMonitorAlarmLoggingAppTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 17, 109, 18, 18, SimpleMonitorCameraAppXYZPageTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 37, 109, 18, 18, SimpleMonitorCameraAppDistancePageTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 60, 109, 18, 18, SimpleMonitorAlarmAppPermissionPageTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 80, 109, 18, 18, SimpleMonitorAlarmAppLogsPageTooltipProcedure::execute);
		infoLineTooltips(guiGraphics, mouseX, mouseY);
		powerAndCloseTooltips(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The app content goes under the frame, inside its 7-pixel border.
		blit(guiGraphics, "monitor_alarm_app_screen", 7, 7, 274, 148);
		renderMonitorFrame(guiGraphics);
		// State light: 8 no alarm, 1 out of range, 2 jammed, 3 on, 0 off. Connection bar: 0 to
		// 11, in tenths of the reach.
		blitFrame(guiGraphics, "3_by_3_square_lights", 54, 35, 3, 3, 16, SimpleMonitorAlarmAppDeviceStateLightProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_app_connection_bar", 60, 33, 36, 6, 12, SimpleMonitorAlarmAppConnectionBarProcedure.execute(world, entity));
		// Privacy: 0 owner and private, 1 owner and public, 2 other and private, 3 other or none.
		// The member and logging icons show 1 when the player may open them.
		blitFrame(guiGraphics, "monitor_app_private", 32, 50, 18, 18, 4, SimpleMonitorAlarmAppPrivateSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_app_member_app", 72, 50, 18, 18, 2, SimpleMonitorAlarmMemberAppSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_app_logging_app", 92, 50, 18, 18, 2, SimpleMonitorAlarmLoggingAppSpriteConditionProcedure.execute(world, entity));
		// Page lights: 8 no alarm, 1 out of range, 5 this page, 3 available.
		blitFrame(guiGraphics, "3_by_3_square_lights", 33, 108, 3, 3, 16, SimpleMonitorAlarmAppXYZ3x3LightConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "3_by_3_square_lights", 53, 108, 3, 3, 16, SimpleMonitorAlarmAppDistance3x3LightConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "3_by_3_square_lights", 76, 108, 3, 3, 16, SimpleMonitorAlarmAppPermissions3x3LightConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "3_by_3_square_lights", 96, 108, 3, 3, 16, SimpleMonitorAlarmAppLogs3x3LightConditionProcedure.execute(world, entity));
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.cctvcraft.simple_monitor_alarm_app.label_alarm_app"), 12, 12, -1, false);
		renderInfoLines(guiGraphics);
	}

	/**
	 * Sends the id to the server and runs the same handler here; the ids are listed on
	 * SimpleMonitorAlarmAppButtonMessage.
	 */
	private void press(int id) {
		ClientPacketDistributor.sendToServer(new SimpleMonitorAlarmAppButtonMessage(id, x, y, z));
		SimpleMonitorAlarmAppButtonMessage.handleButtonAction(entity, id, x, y, z);
	}

	@Override
	public void init() {
		super.init();
		imagebutton_monitor_previous_button = imageButton(12, 28, "monitor_previous_button", "monitor_previous_button", e -> press(0));
		imagebutton_monitor_next_button = imageButton(32, 28, "monitor_next_button", "monitor_next_button", e -> press(1));
		imagebutton_monitor_app_xyz_page = imageButton(17, 109, "monitor_app_xyz_page", "monitor_app_xyz_page", e -> press(2));
		imagebutton_monitor_app_distance_page = imageButton(37, 109, "monitor_app_distance_page", "monitor_app_distance_page", e -> press(3));
		imagebutton_monitor_app_permissions_page = imageButton(60, 109, "monitor_app_permissions_page", "monitor_app_permissions_page", e -> press(4));
		imagebutton_monitor_app_logs_page = imageButton(80, 109, "monitor_app_logs_page", "monitor_app_logs_page", e -> press(5));
		imagebutton_monitor_app_turn_on = imageButton(12, 50, "monitor_app_turn_on", "monitor_app_turn_on", e -> press(6));
		imagebutton_monitor_app_turn_off = imageButton(12, 50, "monitor_app_turn_off", "monitor_app_turn_off", e -> press(7));
		// Clear buttons lie over the privacy, member and logging icons drawn in renderBg.
		imagebutton_clear_button_18_by_18 = imageButton(32, 50, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(8));
		imagebutton_monitor_alarm_app_sounds = imageButton(52, 50, "monitor_alarm_app_sounds", "monitor_alarm_app_sounds", e -> press(9));
		imagebutton_clear_button_18_by_181 = imageButton(72, 50, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(10));
		imagebutton_clear_button_18_by_182 = imageButton(92, 50, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(11));
		imagebutton_monitor_power_button_normal = powerButton(e -> press(12));
		imagebutton_monitor_close_button_normal = closeButton(e -> press(13));
	}
}
