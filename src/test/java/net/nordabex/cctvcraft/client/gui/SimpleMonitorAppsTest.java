package net.nordabex.cctvcraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;
import net.nordabex.cctvcraft.world.inventory.SimpleMonitorDesktopMenu;

/**
 * Job 6: the monitor's desktop and apps, used by Alice at her desk (MonitorRig).
 */
class SimpleMonitorAppsTest {
	/**
	 * The monitor opens its desktop with the reach of the panel's class C chip; the camera app steps to the second camera USB;
	 * its permissions page names the owner and finds her online.
	 */
	@Test
	void cameraAppStepsToTheNextCameraAndShowsWhereItIs() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.MONITOR);
		assertEquals(SimpleMonitorDesktopScreen.class, rig.screen());
		assertEquals(List.of("Camera App", "§6§lCCTVCraft"), rig.host.draws(rig.alice, "imagebutton_monitor_camera_app_icon").tooltips().get(0).lines());
		assertEquals(16, rig.alice.getData(CctvcraftModVariables.PLAYER_VARIABLES).maxDistance);
		assertEquals(rig.alice.getStringUUID(), rig.data(MonitorRig.MONITOR).getStringOr("cctvcraftPlayerUUIDUsingDevice", ""));
		rig.click("imagebutton_monitor_camera_app_icon");
		assertEquals(SimpleMonitorCameraAppScreen.class, rig.screen());
		rig.click("imagebutton_monitor_app_xyz_page");
		assertEquals(List.of("Camera App", "World: Overworld", "Alignment: North", "Position X: 0", "Position Y: 64", "Position Z: 3", ""), rig.host.draws(rig.alice).strings());
		rig.click("imagebutton_monitor_next_button");
		assertEquals(List.of("Camera App", "World: Overworld", "Alignment: North", "Position X: 0", "Position Y: 64", "Position Z: -3", ""), rig.host.draws(rig.alice).strings());
		rig.click("imagebutton_monitor_app_permissions_page");
		assertEquals(List.of("Camera App", "Owner: Alice", "Owner IO: Online", "Permission: Public", "Access: Owner", "", ""), rig.host.draws(rig.alice).strings());
	}

	/** The off button shows while the camera is on and switches it off; then the on button; the privacy button flips the flag. */
	@Test
	void cameraAppSwitchesTheCameraAndItsPrivacy() {
		MonitorRig rig = new MonitorRig();
		rig.open("imagebutton_monitor_camera_app_icon");
		assertFalse(rig.host.click(rig.alice, "imagebutton_monitor_app_turn_on"));
		rig.click("imagebutton_monitor_app_turn_off");
		assertFalse((boolean) rig.value(MonitorRig.CAMERA, "on"));
		rig.click("imagebutton_monitor_app_turn_on");
		assertTrue((boolean) rig.value(MonitorRig.CAMERA, "on"));
		rig.click("imagebutton_clear_button_18_by_18");
		assertTrue(rig.data(MonitorRig.CAMERA).getBooleanOr("cctvcraftPrivate", false));
		rig.click("imagebutton_clear_button_18_by_18");
		assertFalse(rig.data(MonitorRig.CAMERA).getBooleanOr("cctvcraftPrivate", true));
	}

	/** The member app adds the typed name to the camera's members and removes it again; close goes back to the camera app. */
	@Test
	void memberAppAddsAndRemovesTheTypedName() {
		MonitorRig rig = new MonitorRig();
		rig.open("imagebutton_monitor_camera_app_icon");
		rig.click("imagebutton_clear_button_18_by_181");
		assertEquals(SimpleMonitorCameraMemberAppScreen.class, rig.screen());
		rig.host.type(rig.alice, "member_name", "Bob");
		rig.click("imagebutton_clear_button_18_by_18");
		assertEquals("Bob,", rig.data(MonitorRig.CAMERA).getStringOr("cctvcraftMemberNames", ""));
		rig.click("imagebutton_clear_button_18_by_181");
		assertEquals("", rig.data(MonitorRig.CAMERA).getStringOr("cctvcraftMemberNames", "?"));
		rig.click("imagebutton_monitor_close_button_normal");
		assertEquals(SimpleMonitorCameraAppScreen.class, rig.screen());
	}

	/** Each logging app sets a log flag of its device: the camera's camera-view log, the alarm's jamming log. */
	@Test
	void loggingAppsSetTheLogFlags() {
		MonitorRig rig = new MonitorRig();
		rig.open("imagebutton_monitor_camera_app_icon");
		rig.click("imagebutton_clear_button_18_by_182");
		assertEquals(SimpleMonitorCameraLoggingAppScreen.class, rig.screen());
		rig.click("imagebutton_clear_button_18_by_18");
		assertTrue(rig.data(MonitorRig.CAMERA).getBooleanOr("cctvcraftLogCameraView", false));
		rig.click("imagebutton_monitor_close_button_normal");
		rig.click("imagebutton_monitor_close_button_normal");
		assertEquals(SimpleMonitorDesktopScreen.class, rig.screen());
		rig.click("imagebutton_monitor_alarm_app_icon");
		rig.click("imagebutton_monitor_next_button");
		rig.click("imagebutton_monitor_next_button");
		rig.click("imagebutton_clear_button_18_by_182");
		assertEquals(SimpleMonitorAlarmLoggingAppScreen.class, rig.screen());
		rig.click("imagebutton_clear_button_18_by_181");
		assertTrue(rig.data(MonitorRig.ALARM).getBooleanOr("cctvcraftLogDeviceJammed", false));
	}

	/** The drive opens from the desktop and its close button goes back; power leaves the monitor on both sides. */
	@Test
	void driveOpensFromTheDesktopAndCloseReturns() {
		MonitorRig rig = new MonitorRig();
		rig.open("imagebutton_monitor_drive_app_icon");
		assertEquals(SimpleMonitorDriveScreen.class, rig.screen());
		assertTrue(rig.host.draws(rig.alice).strings().contains("Drive"));
		rig.click("imagebutton_monitor_close_button_normal");
		assertEquals(SimpleMonitorDesktopScreen.class, rig.screen());
		rig.click("imagebutton_monitor_power_button_normal");
		assertNull(rig.screen());
		assertNull(rig.alice.containerMenu);
	}

	/** With DiscsNTunez loaded (its test mods.toml) the music editor icon shows; it leaves the monitor and runs the other mod's command. */
	@Test
	void musicEditorRunsTheOtherModsCommand() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.MONITOR);
		assertTrue(rig.host.draws(rig.alice).textures().contains("cctvcraft:textures/screens/monitor_music_editor_app_icon.png"));
		rig.click("imagebutton_monitor_music_editor_app_icon");
		assertNull(rig.screen());
		assertTrue(rig.host.commands().contains("disksntunez open musicEditor 2 64 0 Alice"), rig.host.commands().toString());
		assertTrue(rig.awarded(rig.alice, "cctvcraft:djs_n_discs"));
	}

	/** A monitor Alice is on, on its desktop or in an app, does not open for Bob; once she powers off, it does. */
	@Test
	void monitorInUseByAnotherPlayerStaysClosed() {
		MonitorRig rig = new MonitorRig();
		ServerPlayer bob = rig.host.join("Bob");
		rig.use(ItemStack.EMPTY, MonitorRig.MONITOR);
		rig.use(bob, ItemStack.EMPTY, MonitorRig.MONITOR);
		assertNull(rig.host.screen(bob));
		rig.click("imagebutton_monitor_alarm_app_icon");
		rig.use(bob, ItemStack.EMPTY, MonitorRig.MONITOR);
		assertNull(rig.host.screen(bob));
		rig.click("imagebutton_monitor_power_button_normal");
		rig.use(bob, ItemStack.EMPTY, MonitorRig.MONITOR);
		assertEquals(SimpleMonitorDesktopScreen.class, rig.host.screen(bob).getClass());
		assertEquals(bob.getStringUUID(), rig.data(MonitorRig.MONITOR).getStringOr("cctvcraftPlayerUUIDUsingDevice", ""));
	}

	/** A monitor with no linked panel opens with no reach left over from the last one, so no camera is in range. */
	@Test
	void monitorWithoutAPanelHasNoReach() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.MONITOR);
		rig.click("imagebutton_monitor_power_button_normal");
		BlockPos lone = new BlockPos(2, 64, 2);
		rig.place(CctvcraftModBlocks.BLUE_SIMPLE_MONITOR.get(), lone);
		rig.use(ItemStack.EMPTY, lone);
		assertEquals(SimpleMonitorDesktopScreen.class, rig.screen());
		assertEquals(0, rig.alice.getData(CctvcraftModVariables.PLAYER_VARIABLES).maxDistance);
		assertEquals(2, rig.alice.getData(CctvcraftModVariables.PLAYER_VARIABLES).monitorPosZ);
	}

	/** A click that reaches the server after the player walked away from the monitor is dropped there. */
	@Test
	void buttonFromOutOfReachIsDropped() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.MONITOR);
		rig.alice.setPos(40.5, 64, 0.5);
		rig.click("imagebutton_monitor_drive_app_icon");
		assertEquals(SimpleMonitorDesktopScreen.class, rig.screen());
		assertTrue(rig.alice.containerMenu instanceof SimpleMonitorDesktopMenu);
	}
}
