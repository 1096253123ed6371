package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.nordabex.cctvcraft.network.SimpleMonitorCameraAppButtonMessage;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppCameraStateLightProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppCameraStateLightTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppConnectionBarProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppConnectionBarTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppDisplayCameraOffConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppDisplayCameraOnConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppDistance3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppDistancePageTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogs3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsPageTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppNextCameraTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppPermissionPageTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppPermissions3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppPreviousCameraTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppPrivateSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppPrivateTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppToggleCameraOffTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppToggleCameraOnTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppViewButtonCondtionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppViewTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppXYZ3x3LightConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppXYZPageTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraLoggingAppSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraLoggingAppTooltipProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppSpriteConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraMemberAppTooltipProcedure;
import net.nordabex.cctvcraft.world.inventory.SimpleMonitorCameraAppMenu;

/**
 * The monitor's camera app. It steps through the camera USBs of the linked utility panel, shows
 * one of four info pages about the selected camera, switches it on or off, changes its privacy,
 * views it and opens its member and logging apps.
 */
public class SimpleMonitorCameraAppScreen extends BlockPosMenuScreen<SimpleMonitorCameraAppMenu> {
	private ImageButton imagebutton_monitor_previous_button;
	private ImageButton imagebutton_monitor_next_button;
	private ImageButton imagebutton_monitor_app_xyz_page;
	private ImageButton imagebutton_monitor_app_distance_page;
	private ImageButton imagebutton_monitor_app_permissions_page;
	private ImageButton imagebutton_monitor_app_logs_page;
	private ImageButton imagebutton_monitor_app_turn_on;
	private ImageButton imagebutton_monitor_app_turn_off;
	private ImageButton imagebutton_clear_button_18_by_18;
	private ImageButton imagebutton_monitor_camera_app_view;
	private ImageButton imagebutton_clear_button_18_by_181;
	private ImageButton imagebutton_clear_button_18_by_182;
	private ImageButton imagebutton_monitor_power_button_normal;
	private ImageButton imagebutton_monitor_close_button_normal;

	public SimpleMonitorCameraAppScreen(SimpleMonitorCameraAppMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 288, 162);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// On and off share one spot: "on" shows while the camera is off or missing, "off" while it
		// is on.
		imagebutton_monitor_app_turn_on.visible = SimpleMonitorCameraAppDisplayCameraOnConditionProcedure.execute(world, entity);
		imagebutton_monitor_app_turn_off.visible = SimpleMonitorCameraAppDisplayCameraOffConditionProcedure.execute(world, entity);
		imagebutton_monitor_camera_app_view.visible = SimpleMonitorCameraAppViewButtonCondtionProcedure.execute(world, entity);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		tooltip(guiGraphics, mouseX, mouseY, 12, 28, 18, 18, SimpleMonitorCameraAppPreviousCameraTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 32, 28, 18, 18, SimpleMonitorCameraAppNextCameraTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 53, 34, 5, 5, SimpleMonitorCameraAppCameraStateLightTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 60, 33, 36, 6, SimpleMonitorCameraAppConnectionBarTooltipProcedure::execute);
		if (SimpleMonitorCameraAppDisplayCameraOnConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 12, 50, 18, 18, SimpleMonitorCameraAppToggleCameraOnTooltipProcedure::execute);
		if (SimpleMonitorCameraAppDisplayCameraOffConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 12, 50, 18, 18, SimpleMonitorCameraAppToggleCameraOffTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 32, 50, 18, 18, SimpleMonitorCameraAppPrivateTooltipProcedure::execute);
		if (SimpleMonitorCameraAppViewButtonCondtionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 52, 50, 18, 18, SimpleMonitorCameraAppViewTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 72, 50, 18, 18, SimpleMonitorCameraMemberAppTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 92, 50, 18, 18, SimpleMonitorCameraLoggingAppTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 17, 109, 18, 18, SimpleMonitorCameraAppXYZPageTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 37, 109, 18, 18, SimpleMonitorCameraAppDistancePageTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 60, 109, 18, 18, SimpleMonitorCameraAppPermissionPageTooltipProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 80, 109, 18, 18, SimpleMonitorCameraAppLogsPageTooltipProcedure::execute);
		infoLineTooltips(guiGraphics, mouseX, mouseY);
		powerAndCloseTooltips(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The app content goes under the frame, inside its 7-pixel border.
		blit(guiGraphics, "monitor_camera_app_screen", 7, 7, 274, 148);
		renderMonitorFrame(guiGraphics);
		// State light: 8 no camera, 1 out of range, 2 jammed, 3 on, 0 off. Connection bar: 0 to
		// 11, in tenths of the reach.
		blitFrame(guiGraphics, "3_by_3_square_lights", 54, 35, 3, 3, 16, SimpleMonitorCameraAppCameraStateLightProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_app_connection_bar", 60, 33, 36, 6, 12, SimpleMonitorCameraAppConnectionBarProcedure.execute(world, entity));
		// Privacy: 0 owner and private, 1 owner and public, 2 other and private, 3 other or none.
		// The member and logging icons show 1 when the player may open them.
		blitFrame(guiGraphics, "monitor_app_private", 32, 50, 18, 18, 4, SimpleMonitorCameraAppPrivateSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_app_member_app", 72, 50, 18, 18, 2, SimpleMonitorCameraMemberAppSpriteConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "monitor_app_logging_app", 92, 50, 18, 18, 2, SimpleMonitorCameraLoggingAppSpriteConditionProcedure.execute(world, entity));
		// Page lights: 8 no camera, 1 out of range, 5 this page, 3 available.
		blitFrame(guiGraphics, "3_by_3_square_lights", 33, 108, 3, 3, 16, SimpleMonitorCameraAppXYZ3x3LightConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "3_by_3_square_lights", 53, 108, 3, 3, 16, SimpleMonitorCameraAppDistance3x3LightConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "3_by_3_square_lights", 76, 108, 3, 3, 16, SimpleMonitorCameraAppPermissions3x3LightConditionProcedure.execute(world, entity));
		blitFrame(guiGraphics, "3_by_3_square_lights", 96, 108, 3, 3, 16, SimpleMonitorCameraAppLogs3x3LightConditionProcedure.execute(world, entity));
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.cctvcraft.simple_monitor_camera_app.label_camera_app"), 12, 12, -1, false);
		renderInfoLines(guiGraphics);
	}

	/**
	 * Sends the id to the server and runs the same handler here; the ids are listed on
	 * SimpleMonitorCameraAppButtonMessage.
	 */
	private void press(int id) {
		ClientPacketDistributor.sendToServer(new SimpleMonitorCameraAppButtonMessage(id, x, y, z));
		SimpleMonitorCameraAppButtonMessage.handleButtonAction(entity, id, x, y, z);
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
		imagebutton_monitor_camera_app_view = imageButton(52, 50, "monitor_camera_app_view", "monitor_camera_app_view", e -> press(9));
		imagebutton_clear_button_18_by_181 = imageButton(72, 50, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(10));
		imagebutton_clear_button_18_by_182 = imageButton(92, 50, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(11));
		imagebutton_monitor_power_button_normal = powerButton(e -> press(12));
		imagebutton_monitor_close_button_normal = closeButton(e -> press(13));
	}
}
