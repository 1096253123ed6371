package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.block.DeviceBlock;
import net.nordabex.cctvcraft.block.SimpleWallCameraBlock;
import net.nordabex.cctvcraft.client.gui.SimpleMonitorCameraAppScreen;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;

class CameraViewTest {
	/** Where Alice stands when she clicks View, and the camera's focus point at angle 4. */
	private static final Vec3 SPAWN = new Vec3(0.5, 64, 0.5), FOCUS = new Vec3(0.5, 63.03625, 3.15625);

	/** Alice, in creative, opens the camera app and clicks View. */
	private static MonitorRig view(MonitorRig rig) {
		rig.alice.setGameMode(GameType.CREATIVE);
		rig.open("imagebutton_monitor_camera_app_icon");
		rig.click("imagebutton_monitor_camera_app_view");
		rig.host.tick();
		return rig;
	}

	/** A key tap: the client sends it at its tick, the server acts on it at its next one. */
	private static void press(MonitorRig rig, String key) {
		rig.host.pressKey(rig.alice, "key.cctvcraft." + key);
		rig.host.tick(2);
	}

	private static boolean inView(MonitorRig rig) {
		return rig.alice.getData(CctvcraftModVariables.PLAYER_VARIABLES).isPlayerInCameraView;
	}

	private static String lastCommand(MonitorRig rig) {
		return rig.host.commands().get(rig.host.commands().size() - 1);
	}

	/**
	 * Job 7: View puts Alice at the camera's focus point facing north (yaw 180 at angle 4), in spectator, with the app
	 * closed; a key turns her view.
	 */
	@Test
	void viewPutsThePlayerAtTheCamerasFocusPointInSpectator() {
		MonitorRig rig = view(new MonitorRig());
		assertTrue(inView(rig));
		assertEquals("teleport @s 0.5 63.03625 3.15625 180.0 0", lastCommand(rig));
		assertEquals(FOCUS, rig.alice.position());
		assertEquals(GameType.SPECTATOR, rig.alice.gameMode());
		assertNull(rig.host.screen(rig.alice));
		press(rig, "rotate_camera_right");
		assertTrue(lastCommand(rig).endsWith(" 202.5 0"), lastCommand(rig));
	}

	/** The rotate keys turn the camera one step each within 0..8 and refuse past either end with the limit message. */
	@Test
	void rotateKeysTurnTheCameraWithinItsLimits() {
		MonitorRig rig = view(new MonitorRig());
		int before = rig.host.messages().size();
		for (int i = 0; i < 5; i++)
			press(rig, "rotate_camera_left");
		assertEquals(0, rig.host.level().getBlockState(MonitorRig.CAMERA).getValue(SimpleWallCameraBlock.ANGLE));
		for (int i = 0; i < 9; i++)
			press(rig, "rotate_camera_right");
		assertEquals(8, rig.host.level().getBlockState(MonitorRig.CAMERA).getValue(SimpleWallCameraBlock.ANGLE));
		assertEquals(List.of("Alice: The camera has reached its limit", "Alice: The camera has reached its limit"), rig.host.messages().subList(before, rig.host.messages().size()));
	}

	/**
	 * The exit key puts Alice back where she stood, in creative again, and the camera app opens at the end of that tick; also
	 * on a server whose locale writes a decimal comma.
	 */
	@Test
	void exitKeyReturnsThePlayerAndReopensTheCameraApp() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			MonitorRig rig = view(new MonitorRig());
			press(rig, "exit_camera");
			assertFalse(inView(rig));
			assertEquals("execute as @p run tp @s 0.5 64 0.5 0 0", lastCommand(rig));
			assertEquals(SPAWN, rig.alice.position());
			assertEquals(GameType.CREATIVE, rig.alice.gameMode());
			assertInstanceOf(SimpleMonitorCameraAppScreen.class, rig.host.screen(rig.alice));
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** A camera switched off sends Alice back to the monitor, still viewing in spectator; once the monitor is gone the view ends. */
	@Test
	void switchingTheCameraOffReturnsThePlayerToTheMonitor() {
		MonitorRig rig = view(new MonitorRig());
		rig.host.level().setBlock(MonitorRig.CAMERA, rig.host.level().getBlockState(MonitorRig.CAMERA).setValue(DeviceBlock.ON, false), 3);
		rig.host.tick();
		assertEquals(SPAWN, rig.alice.position());
		assertEquals(GameType.SPECTATOR, rig.alice.gameMode());
		assertTrue(inView(rig));
		rig.host.level().setBlock(MonitorRig.MONITOR, Blocks.AIR.defaultBlockState(), 3);
		rig.host.tick();
		assertFalse(inView(rig));
		assertEquals(GameType.CREATIVE, rig.alice.gameMode());
	}

	/** The camera's in-use mark goes once Alice has left, so she can view it a second time. */
	@Test
	void theSameCameraCanBeViewedAgainAfterExiting() {
		MonitorRig rig = view(new MonitorRig());
		press(rig, "exit_camera");
		rig.click("imagebutton_monitor_camera_app_view");
		rig.host.tick();
		assertTrue(inView(rig));
		assertEquals(FOCUS, rig.alice.position());
	}

	/** Viewing a camera that a jammer jams awards you_saw_nothing. */
	@Test
	void viewingAJammedCameraAwardsYouSawNothing() {
		MonitorRig rig = new MonitorRig();
		rig.place(CctvcraftModBlocks.COPPER_JAMMER.get(), MonitorRig.CAMERA.above());
		rig.use(ItemStack.EMPTY, MonitorRig.CAMERA.above());
		view(rig);
		assertTrue(rig.awarded(rig.alice, "cctvcraft:you_saw_nothing"));
	}
}
