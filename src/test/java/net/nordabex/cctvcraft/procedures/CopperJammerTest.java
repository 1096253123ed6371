package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;

class CopperJammerTest {
	/** The jammer reaches 8 blocks each way from its middle: the edge camera is 7 blocks east of it, the far camera 9. */
	private static final BlockPos JAMMER = new BlockPos(1, 64, 1), SECOND_JAMMER = new BlockPos(1, 64, -1), EDGE_CAMERA = new BlockPos(8, 64, 1), FAR_CAMERA = new BlockPos(10, 64, 1);

	/** Whether the device is jammed, then whether it is on. */
	private static List<Object> jammedOn(MonitorRig rig, BlockPos pos) {
		return List.of(rig.value(pos, "jammed"), rig.value(pos, "on"));
	}

	/** The device state light of the app on the camera USB of panel slot 1 or the alarm USB of slot 3: 2 jammed, 3 on, 0 off. */
	private static int stateLight(MonitorRig rig, boolean alarm) {
		if (alarm)
			rig.openAlarmApp();
		else
			rig.open("imagebutton_monitor_camera_app_icon");
		GuiGraphics.Blit light = rig.host.draws(rig.alice).blits().stream().filter(b -> b.texture().getPath().endsWith("3_by_3_square_lights.png")).findFirst().orElseThrow();
		rig.host.pressKey(rig.alice, 256);
		rig.host.tick();
		return (int) light.v() / 3;
	}

	/** Job 8: a jammer switched on jams the cameras and the alarm in reach, not the far camera; switched off, each gets its own on back. */
	@Test
	void jammerJamsTheDevicesInReachAndRestoresThem() {
		MonitorRig rig = new MonitorRig();
		rig.place(CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get(), EDGE_CAMERA);
		rig.place(CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get(), FAR_CAMERA);
		rig.place(CctvcraftModBlocks.COPPER_JAMMER.get(), JAMMER);
		rig.openAlarmApp();
		rig.click("imagebutton_monitor_app_turn_off");
		rig.host.pressKey(rig.alice, 256);
		rig.host.tick();
		rig.use(ItemStack.EMPTY, JAMMER);
		assertEquals(List.of(true, true), jammedOn(rig, MonitorRig.CAMERA));
		assertEquals(List.of(true, false), jammedOn(rig, MonitorRig.ALARM));
		assertEquals(List.of(true, true), jammedOn(rig, EDGE_CAMERA));
		assertEquals(List.of(false, true), jammedOn(rig, FAR_CAMERA));
		assertEquals(2, stateLight(rig, false));
		assertEquals(2, stateLight(rig, true));
		rig.use(ItemStack.EMPTY, JAMMER);
		assertEquals(List.of(false, true), jammedOn(rig, MonitorRig.CAMERA));
		assertEquals(List.of(false, false), jammedOn(rig, MonitorRig.ALARM));
		assertEquals(3, stateLight(rig, false));
	}

	/** Switching one of two jammers off leaves the devices jammed while the other is still on. */
	@Test
	void aSecondJammerStillOnKeepsThemJammed() {
		MonitorRig rig = new MonitorRig();
		rig.place(CctvcraftModBlocks.COPPER_JAMMER.get(), JAMMER);
		rig.place(CctvcraftModBlocks.OXIDIZED_COPPER_JAMMER.get(), SECOND_JAMMER);
		rig.use(ItemStack.EMPTY, JAMMER);
		rig.use(ItemStack.EMPTY, SECOND_JAMMER);
		rig.use(ItemStack.EMPTY, JAMMER);
		assertEquals(List.of(true, true), jammedOn(rig, MonitorRig.CAMERA));
		assertEquals(List.of(true, true), jammedOn(rig, MonitorRig.ALARM));
	}
}
