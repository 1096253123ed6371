package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppGetInfoPanelLine1ValueProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppGetInfoPanelLine2ValueProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppGetInfoPanelLine3ValueProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppGetInfoPanelLine4ValueProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppGetInfoPanelLine5ValueProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppGetInfoPanelLine6ValueProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine1ConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine1Procedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine2ConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine2Procedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine3ConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine3Procedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine4ConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine4Procedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine5ConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine5Procedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine6ConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorCameraAppLogsTooltipLine6Procedure;
import net.nordabex.cctvcraft.world.inventory.BlockPosMenu;

/**
 * The camera app and the alarm app, laid out alike: previous and next device, the state light and
 * connection bar, turn on and off, privacy, the app's own button (view, or the alarm sounds), the
 * member and logging apps, four info pages with their lights, the six info lines, power and close.
 * Each app answers for its parts with its own procedures; the button ids are listed on its button
 * message.
 */
public abstract class DeviceAppScreen<T extends BlockPosMenu> extends BlockPosMenuScreen<T> {
	/**
	 * The parts whose procedures differ between the apps. ACTION is the app's own button.
	 */
	protected enum Part {
		PREVIOUS, NEXT, STATE_LIGHT, CONNECTION_BAR, TURN_ON, TURN_OFF, PRIVATE, ACTION, MEMBER_APP, LOGGING_APP, XYZ_PAGE, DISTANCE_PAGE, PERMISSIONS_PAGE, LOGS_PAGE
	}

	/**
	 * "camera" or "alarm", as in the app's texture and label names.
	 */
	private final String app;
	private ImageButton imagebutton_monitor_previous_button;
	private ImageButton imagebutton_monitor_next_button;
	private ImageButton imagebutton_monitor_app_xyz_page;
	private ImageButton imagebutton_monitor_app_distance_page;
	private ImageButton imagebutton_monitor_app_permissions_page;
	private ImageButton imagebutton_monitor_app_logs_page;
	private ImageButton imagebutton_monitor_app_turn_on;
	private ImageButton imagebutton_monitor_app_turn_off;
	private ImageButton imagebutton_clear_button_18_by_18;
	private ImageButton imagebutton_clear_button_18_by_181;
	private ImageButton imagebutton_clear_button_18_by_182;
	private ImageButton imagebutton_monitor_power_button_normal;
	private ImageButton imagebutton_monitor_close_button_normal;
	private ImageButton action;

	protected DeviceAppScreen(T container, Inventory inventory, Component text, String app) {
		super(container, inventory, text, 288, 162);
		this.app = app;
	}

	/**
	 * The tooltip of any part.
	 */
	protected abstract String tooltipOf(Part part);

	/**
	 * Whether TURN_ON, TURN_OFF or ACTION shows.
	 */
	protected abstract boolean shows(Part part);

	/**
	 * The frame shown by STATE_LIGHT, CONNECTION_BAR, the PRIVATE, MEMBER_APP and LOGGING_APP icons
	 * and the lights of the four pages.
	 */
	protected abstract double frameOf(Part part);

	/**
	 * Adds the app's own 18x18 button at 52, 50; it sends id 9.
	 */
	protected abstract ImageButton actionButton();

	/**
	 * Sends the id to the server and runs the same handler here.
	 */
	protected abstract void press(int id);

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// On and off share one spot: "on" shows while the device is off or missing, "off" while it
		// is on.
		imagebutton_monitor_app_turn_on.visible = shows(Part.TURN_ON);
		imagebutton_monitor_app_turn_off.visible = shows(Part.TURN_OFF);
		action.visible = shows(Part.ACTION);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		tooltip(guiGraphics, mouseX, mouseY, 12, 28, 18, 18, () -> tooltipOf(Part.PREVIOUS));
		tooltip(guiGraphics, mouseX, mouseY, 32, 28, 18, 18, () -> tooltipOf(Part.NEXT));
		tooltip(guiGraphics, mouseX, mouseY, 53, 34, 5, 5, () -> tooltipOf(Part.STATE_LIGHT));
		tooltip(guiGraphics, mouseX, mouseY, 60, 33, 36, 6, () -> tooltipOf(Part.CONNECTION_BAR));
		if (shows(Part.TURN_ON))
			tooltip(guiGraphics, mouseX, mouseY, 12, 50, 18, 18, () -> tooltipOf(Part.TURN_ON));
		if (shows(Part.TURN_OFF))
			tooltip(guiGraphics, mouseX, mouseY, 12, 50, 18, 18, () -> tooltipOf(Part.TURN_OFF));
		tooltip(guiGraphics, mouseX, mouseY, 32, 50, 18, 18, () -> tooltipOf(Part.PRIVATE));
		if (shows(Part.ACTION))
			tooltip(guiGraphics, mouseX, mouseY, 52, 50, 18, 18, () -> tooltipOf(Part.ACTION));
		tooltip(guiGraphics, mouseX, mouseY, 72, 50, 18, 18, () -> tooltipOf(Part.MEMBER_APP));
		tooltip(guiGraphics, mouseX, mouseY, 92, 50, 18, 18, () -> tooltipOf(Part.LOGGING_APP));
		tooltip(guiGraphics, mouseX, mouseY, 17, 109, 18, 18, () -> tooltipOf(Part.XYZ_PAGE));
		tooltip(guiGraphics, mouseX, mouseY, 37, 109, 18, 18, () -> tooltipOf(Part.DISTANCE_PAGE));
		tooltip(guiGraphics, mouseX, mouseY, 60, 109, 18, 18, () -> tooltipOf(Part.PERMISSIONS_PAGE));
		tooltip(guiGraphics, mouseX, mouseY, 80, 109, 18, 18, () -> tooltipOf(Part.LOGS_PAGE));
		// On the Logs page a line may carry who caused the entry; it shows over the line's row.
		if (SimpleMonitorCameraAppLogsTooltipLine1ConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 148, 28, 128, 12, () -> SimpleMonitorCameraAppLogsTooltipLine1Procedure.execute(entity));
		if (SimpleMonitorCameraAppLogsTooltipLine2ConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 148, 40, 128, 12, () -> SimpleMonitorCameraAppLogsTooltipLine2Procedure.execute(entity));
		if (SimpleMonitorCameraAppLogsTooltipLine3ConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 148, 52, 128, 12, () -> SimpleMonitorCameraAppLogsTooltipLine3Procedure.execute(entity));
		if (SimpleMonitorCameraAppLogsTooltipLine4ConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 148, 64, 128, 12, () -> SimpleMonitorCameraAppLogsTooltipLine4Procedure.execute(entity));
		if (SimpleMonitorCameraAppLogsTooltipLine5ConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 148, 76, 128, 12, () -> SimpleMonitorCameraAppLogsTooltipLine5Procedure.execute(entity));
		if (SimpleMonitorCameraAppLogsTooltipLine6ConditionProcedure.execute(world, entity))
			tooltip(guiGraphics, mouseX, mouseY, 148, 88, 128, 12, () -> SimpleMonitorCameraAppLogsTooltipLine6Procedure.execute(entity));
		powerAndCloseTooltips(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The app content goes under the frame, inside its 7-pixel border.
		blit(guiGraphics, "monitor_" + app + "_app_screen", 7, 7, 274, 148);
		renderMonitorFrame(guiGraphics);
		// State light: 8 no device, 1 out of range, 2 jammed, 3 on, 0 off. Connection bar: 0 to
		// 11, in tenths of the reach.
		blitFrame(guiGraphics, "3_by_3_square_lights", 54, 35, 3, 3, 16, frameOf(Part.STATE_LIGHT));
		blitFrame(guiGraphics, "monitor_app_connection_bar", 60, 33, 36, 6, 12, frameOf(Part.CONNECTION_BAR));
		// Privacy: 0 owner and private, 1 owner and public, 2 other and private, 3 other or none.
		// The member and logging icons show 1 when the player may open them.
		blitFrame(guiGraphics, "monitor_app_private", 32, 50, 18, 18, 4, frameOf(Part.PRIVATE));
		blitFrame(guiGraphics, "monitor_app_member_app", 72, 50, 18, 18, 2, frameOf(Part.MEMBER_APP));
		blitFrame(guiGraphics, "monitor_app_logging_app", 92, 50, 18, 18, 2, frameOf(Part.LOGGING_APP));
		// Page lights: 8 no device, 1 out of range, 5 this page, 3 available.
		blitFrame(guiGraphics, "3_by_3_square_lights", 33, 108, 3, 3, 16, frameOf(Part.XYZ_PAGE));
		blitFrame(guiGraphics, "3_by_3_square_lights", 53, 108, 3, 3, 16, frameOf(Part.DISTANCE_PAGE));
		blitFrame(guiGraphics, "3_by_3_square_lights", 76, 108, 3, 3, 16, frameOf(Part.PERMISSIONS_PAGE));
		blitFrame(guiGraphics, "3_by_3_square_lights", 96, 108, 3, 3, 16, frameOf(Part.LOGS_PAGE));
	}

	/**
	 * The title, then the six info lines: text written into the player's variables by the page
	 * buttons, each with its own § colours, from y 30 in steps of 12 at x 150.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.cctvcraft.simple_monitor_" + app + "_app.label_" + app + "_app"), 12, 12, -1, false);
		guiGraphics.drawString(this.font, SimpleMonitorCameraAppGetInfoPanelLine1ValueProcedure.execute(entity), 150, 30, -1, false);
		guiGraphics.drawString(this.font, SimpleMonitorCameraAppGetInfoPanelLine2ValueProcedure.execute(entity), 150, 42, -1, false);
		guiGraphics.drawString(this.font, SimpleMonitorCameraAppGetInfoPanelLine3ValueProcedure.execute(entity), 150, 54, -1, false);
		guiGraphics.drawString(this.font, SimpleMonitorCameraAppGetInfoPanelLine4ValueProcedure.execute(entity), 150, 66, -1, false);
		guiGraphics.drawString(this.font, SimpleMonitorCameraAppGetInfoPanelLine5ValueProcedure.execute(entity), 150, 78, -1, false);
		guiGraphics.drawString(this.font, SimpleMonitorCameraAppGetInfoPanelLine6ValueProcedure.execute(entity), 150, 90, -1, false);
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
		action = actionButton();
		imagebutton_clear_button_18_by_181 = imageButton(72, 50, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(10));
		imagebutton_clear_button_18_by_182 = imageButton(92, 50, "clear_button_18_by_18", "clear_button_18_by_18", e -> press(11));
		imagebutton_monitor_power_button_normal = powerButton(e -> press(12));
		imagebutton_monitor_close_button_normal = closeButton(e -> press(13));
	}
}
