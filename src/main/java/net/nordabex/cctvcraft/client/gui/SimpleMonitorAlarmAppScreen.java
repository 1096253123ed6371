/*
 * Fills in the alarm app for DeviceAppScreen, which owns the layout and asks this class what to
 * show for each part. render and renderTooltips call shows, renderBg calls frameOf, and
 * renderTooltips calls tooltipOf for each hover area. Each answer comes from an alarm procedure,
 * most of them given the world and the player entity. Each button press goes through press, which
 * both sends a message to the server and runs the message's handler here with the same id.
 */
package net.nordabex.cctvcraft.client.gui;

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
public class SimpleMonitorAlarmAppScreen extends DeviceAppScreen<SimpleMonitorAlarmAppMenu> {
	/**
	 * Holds the same button that actionButton returns into the base class's action field, so the
	 * base class hides or shows it through shows(ACTION).
	 */
	private ImageButton imagebutton_monitor_alarm_app_sounds;

	public SimpleMonitorAlarmAppScreen(SimpleMonitorAlarmAppMenu container, Inventory inventory, Component text) {
		// The app name builds the alarm's resource names, for example the background texture
		// monitor_alarm_app_screen and the title key
		// gui.cctvcraft.simple_monitor_alarm_app.label_alarm_app.
		super(container, inventory, text, "alarm");
	}

	@Override
	protected String tooltipOf(Part part) {
		// Every Part has a case and there is no default, so adding a Part constant without a case
		// here stops this switch expression from compiling.
		return switch (part) {
			case PREVIOUS -> SimpleMonitorAlarmAppPreviousTooltipProcedure.execute();
			case NEXT -> SimpleMonitorAlarmAppNextTooltipProcedure.execute();
			case STATE_LIGHT -> SimpleMonitorAlarmAppDeviceStateLightTooltipProcedure.execute();
			case CONNECTION_BAR -> SimpleMonitorAlarmAppConnectionBarTooltipProcedure.execute();
			case TURN_ON -> SimpleMonitorAlarmAppToggleDeviceOnTooltipProcedure.execute();
			case TURN_OFF -> SimpleMonitorAlarmAppToggleDeviceOffTooltipProcedure.execute();
			case PRIVATE -> SimpleMonitorAlarmAppPrivateTooltipProcedure.execute();
			case ACTION -> SimpleMonitorAlarmAppAlarmTooltipProcedure.execute();
			case MEMBER_APP -> SimpleMonitorAlarmMemberAppTooltipProcedure.execute();
			case LOGGING_APP -> SimpleMonitorAlarmLoggingAppTooltipProcedure.execute();
			case XYZ_PAGE -> SimpleMonitorCameraAppXYZPageTooltipProcedure.execute();
			case DISTANCE_PAGE -> SimpleMonitorCameraAppDistancePageTooltipProcedure.execute();
			case PERMISSIONS_PAGE -> SimpleMonitorAlarmAppPermissionPageTooltipProcedure.execute();
			case LOGS_PAGE -> SimpleMonitorAlarmAppLogsPageTooltipProcedure.execute();
		};
	}

	@Override
	protected boolean shows(Part part) {
		// The base class only asks about TURN_ON, TURN_OFF and ACTION, so every other part falls
		// through to true.
		return switch (part) {
			// TURN_ON and TURN_OFF share the spot at 12, 50, and each of these procedures runs
			// twice per frame: once in render to set the button's visibility and once in
			// renderTooltips to pick its tooltip.
			case TURN_ON -> SimpleMonitorAlarmAppDisplayDeviceOnConditionProcedure.execute(world, entity);
			case TURN_OFF -> SimpleMonitorAlarmAppDisplayDeviceOffConditionProcedure.execute(world, entity);
			case ACTION -> SimpleMonitorAlarmAppAlarmButtonCondtionProcedure.execute(world, entity);
			default -> true;
		};
	}

	@Override
	protected double frameOf(Part part) {
		// renderBg passes each result to blitFrame as a frame index: 16 frames for the lights, 12
		// for the bar, 4 for privacy and 2 for the member and logging icons.
		return switch (part) {
			case STATE_LIGHT -> SimpleMonitorAlarmAppDeviceStateLightProcedure.execute(world, entity);
			case CONNECTION_BAR -> SimpleMonitorAlarmAppConnectionBarProcedure.execute(world, entity);
			case PRIVATE -> SimpleMonitorAlarmAppPrivateSpriteConditionProcedure.execute(world, entity);
			case MEMBER_APP -> SimpleMonitorAlarmMemberAppSpriteConditionProcedure.execute(world, entity);
			case LOGGING_APP -> SimpleMonitorAlarmLoggingAppSpriteConditionProcedure.execute(world, entity);
			case XYZ_PAGE -> SimpleMonitorAlarmAppXYZ3x3LightConditionProcedure.execute(world, entity);
			case DISTANCE_PAGE -> SimpleMonitorAlarmAppDistance3x3LightConditionProcedure.execute(world, entity);
			case PERMISSIONS_PAGE -> SimpleMonitorAlarmAppPermissions3x3LightConditionProcedure.execute(world, entity);
			case LOGS_PAGE -> SimpleMonitorAlarmAppLogs3x3LightConditionProcedure.execute(world, entity);
			// PREVIOUS, NEXT, TURN_ON, TURN_OFF and ACTION have no frame, and renderBg never asks
			// for them.
			default -> 0;
		};
	}

	@Override
	protected ImageButton actionButton() {
		// The base class's init calls this after the privacy button (id 8) and before the member
		// button (id 10), so the sounds button is added in that order. The assignment both stores
		// it here and returns it.
		return imagebutton_monitor_alarm_app_sounds = imageButton(52, 50, "monitor_alarm_app_sounds", "monitor_alarm_app_sounds", e -> press(9));
	}

	/**
	 * The ids are listed on SimpleMonitorAlarmAppButtonMessage.
	 */
	@Override
	protected void press(int id) {
		// The base class's init assigns the ids: 0 previous, 1 next, 2 to 5 the XYZ, Distance,
		// Permissions and Logs pages, 6 on, 7 off, 8 privacy, 9 sounds, 10 member app, 11 logging
		// app, 12 power and 13 close.
		ClientPacketDistributor.sendToServer(new SimpleMonitorAlarmAppButtonMessage(id, x, y, z));
		// Runs after the send, with the same id and block position as the message, on this side's
		// player entity.
		SimpleMonitorAlarmAppButtonMessage.handleButtonAction(entity, id, x, y, z);
	}
}
