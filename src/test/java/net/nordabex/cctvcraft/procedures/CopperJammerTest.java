package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.block.DeviceBlock;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;

class CopperJammerTest {
	/** The jammer reaches 8 blocks each way; the far camera is 10.5 blocks east of its middle. */
	private static final BlockPos JAMMER = new BlockPos(1, 64, 1), SECOND_JAMMER = new BlockPos(1, 64, -1), FAR_CAMERA = new BlockPos(12, 64, 0);

	/** Whether the device is jammed, then whether it is on. */
	private static List<Boolean> jammedOn(MonitorRig rig, BlockPos pos) {
		BlockState state = rig.host.level().getBlockState(pos);
		return List.of(state.getValue(DeviceBlock.JAMMED), state.getValue(DeviceBlock.ON));
	}

	/** The device state light of an app opened from the desktop, on panel slot 1 or, after Next, slot 2: 2 jammed, 3 on, 0 off. */
	private static int stateLight(MonitorRig rig, String icon, boolean next) {
		rig.openApp(icon);
		if (next) {
			rig.host.click(rig.alice, "imagebutton_monitor_next_button");
			rig.host.tick();
		}
		GuiGraphics.Blit light = rig.host.draws(rig.alice).blits().stream().filter(b -> b.texture().getPath().endsWith("3_by_3_square_lights.png")).findFirst().orElseThrow();
		rig.host.pressKey(rig.alice, 256);
		rig.host.tick();
		return (int) light.v() / 3;
	}

	/** Job 8: a jammer switched on jams the camera and the alarm in reach, not the far camera; switched off, each gets its own on back. */
	@Test
	void jammerJamsTheDevicesInReachAndRestoresThem() {
		MonitorRig rig = new MonitorRig();
		rig.place(FAR_CAMERA, CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get());
		rig.place(JAMMER, CctvcraftModBlocks.COPPER_JAMMER.get());
		rig.openApp("imagebutton_monitor_alarm_app_icon");
		rig.host.click(rig.alice, "imagebutton_monitor_next_button");
		rig.host.tick();
		assertTrue(rig.host.click(rig.alice, "imagebutton_monitor_app_turn_off"));
		rig.host.pressKey(rig.alice, 256);
		rig.host.tick();
		rig.use(ItemStack.EMPTY, JAMMER);
		assertEquals(List.of(true, true), jammedOn(rig, MonitorRig.CAMERA));
		assertEquals(List.of(true, false), jammedOn(rig, MonitorRig.ALARM));
		assertEquals(List.of(false, true), jammedOn(rig, FAR_CAMERA));
		assertEquals(2, stateLight(rig, "imagebutton_monitor_camera_app_icon", false));
		assertEquals(2, stateLight(rig, "imagebutton_monitor_alarm_app_icon", true));
		rig.use(ItemStack.EMPTY, JAMMER);
		assertEquals(List.of(false, true), jammedOn(rig, MonitorRig.CAMERA));
		assertEquals(List.of(false, false), jammedOn(rig, MonitorRig.ALARM));
		assertEquals(3, stateLight(rig, "imagebutton_monitor_camera_app_icon", false));
	}

	/** Switching one of two jammers off leaves the devices jammed while the other is still on. */
	@Test
	void aSecondJammerStillOnKeepsThemJammed() {
		MonitorRig rig = new MonitorRig();
		rig.place(JAMMER, CctvcraftModBlocks.COPPER_JAMMER.get());
		rig.place(SECOND_JAMMER, CctvcraftModBlocks.OXIDIZED_COPPER_JAMMER.get());
		rig.use(ItemStack.EMPTY, JAMMER);
		rig.use(ItemStack.EMPTY, SECOND_JAMMER);
		rig.use(ItemStack.EMPTY, JAMMER);
		assertEquals(List.of(true, true), jammedOn(rig, MonitorRig.CAMERA));
		assertEquals(List.of(true, true), jammedOn(rig, MonitorRig.ALARM));
	}
}
