package net.nordabex.cctvcraft.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.nordabex.cctvcraft.block.DeviceBlock;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;
import standin.Host;

class ItemsTest {
	/** Devices go on the south face of a wall block at x 0, 3, 6 ...; the player looks north. */
	private static BlockPos place(Host host, ServerPlayer player, ItemLike block, int x) {
		BlockPos wall = new BlockPos(x, 64, -3);
		host.level().setBlock(wall, CctvcraftModBlocks.SECURE_IRON_LEFT_CLOSED_HATCH_STAIRS.get().defaultBlockState(), 3);
		player.setYRot(180);
		use(host, player, new ItemStack(block), wall);
		return wall.relative(Direction.SOUTH);
	}

	/** Right-clicks the block holding the stack and gives back what the hand holds afterwards. */
	private static ItemStack use(Host host, ServerPlayer player, ItemStack stack, BlockPos pos) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		host.rightClickBlock(player, pos, Direction.SOUTH);
		return player.getMainHandItem();
	}

	/** The tooltip as the player reads it, line by line. */
	private static List<String> tooltip(ItemStack stack) {
		List<String> lines = new ArrayList<>();
		stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, line -> lines.add(line.getString()), TooltipFlag.NORMAL);
		return lines;
	}

	private static CompoundTag data(ItemStack stack) {
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	private static CompoundTag data(Host host, BlockPos pos) {
		return host.level().getBlockEntity(pos).getPersistentData();
	}

	private static boolean done(Host host, ServerPlayer player, String advancement) {
		return player.getAdvancements().getOrStartProgress(host.server().getAdvancements().get(ResourceLocation.parse(advancement))).isDone();
	}

	/** Job 3: the owner binds a camera USB to their camera; it wears one point and its tooltip shows the camera. */
	@Test
	void cameraUsbBindsTheHoldersCamera() {
		Host host = Host.start();
		ServerPlayer alice = host.join("Alice");
		BlockPos camera = place(host, alice, CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get(), 0);
		ItemStack usb = use(host, alice, new ItemStack(CctvcraftModItems.CAMERA_USB.get()), camera);
		assertEquals(1, usb.getDamageValue());
		assertEquals(List.of("§9Information:", "§6- §fTakes damage when used", "§6- §fStores camera data", "§6- §fCan be added to the utility panel", "§9Linked Data",
				"§6- World: §fminecraft:overworld", "§6- Direction: §fSouth", "§6- X: §f0, §6Y: §f64, §6Z: §f-2"), tooltip(usb));
	}

	/** A camera that is someone else's, or switched off, binds nothing: the tooltip keeps its empty data. */
	@Test
	void cameraUsbRefusesAStrangersCameraAndASwitchedOffOne() {
		Host host = Host.start();
		ServerPlayer alice = host.join("Alice"), bob = host.join("Bob");
		BlockPos camera = place(host, alice, CctvcraftModBlocks.RED_SIMPLE_WALL_CAMERA.get(), 0);
		List<ItemStack> refused = new ArrayList<>(List.of(use(host, bob, new ItemStack(CctvcraftModItems.CAMERA_USB.get()), camera)));
		host.level().setBlock(camera, host.level().getBlockState(camera).setValue(DeviceBlock.ON, false), 3);
		refused.add(use(host, alice, new ItemStack(CctvcraftModItems.CAMERA_USB.get()), camera));
		for (ItemStack usb : refused) {
			assertEquals(0, usb.getDamageValue());
			assertTrue(data(usb).isEmpty());
			assertEquals(List.of("§6- World: §f", "§6- Direction: §f", "§6- X: §f0, §6Y: §f0, §6Z: §f0"), tooltip(usb).subList(5, 8));
		}
	}

	/** A member (named in the alarm's member list) binds an alarm USB to the owner's alarm. */
	@Test
	void alarmUsbBindsAnAlarmForAMember() {
		Host host = Host.start();
		ServerPlayer alice = host.join("Alice"), bob = host.join("Bob");
		BlockPos alarm = place(host, alice, CctvcraftModBlocks.ALARM.get(), 3);
		data(host, alarm).putString("cctvcraftMemberNames", "Bob,");
		ItemStack usb = use(host, bob, new ItemStack(CctvcraftModItems.ALARM_USB.get()), alarm);
		assertEquals(1, usb.getDamageValue());
		assertEquals(3, data(usb).getDoubleOr("cctvcraftUsbPosX", 0));
		assertEquals(List.of("§6- §fStores alarm data", "§6- §fCan be added to the utility panel", "§9Linked Data", "§6- World: §fminecraft:overworld", "§6- Direction: §fSouth",
				"§6- X: §f3, §6Y: §f64, §6Z: §f-2"), tooltip(usb).subList(2, 8));
	}

	/**
	 * A link USB records the utility panel, links a monitor to it (the monitor's data gets the panel's position,
	 * `uptime`), then links a pinlock to it (the device's name and offset, `wheres_my_keys`).
	 */
	@Test
	void linkUsbLinksAMonitorToItsPanelAndAPinlockToADevice() {
		Host host = Host.start();
		ServerPlayer alice = host.join("Alice");
		BlockPos panel = place(host, alice, CctvcraftModBlocks.UTILITY_PANEL.get(), 0);
		BlockPos monitor = place(host, alice, CctvcraftModBlocks.BLUE_SIMPLE_MONITOR.get(), 3);
		BlockPos pinlock = place(host, alice, CctvcraftModBlocks.IRON_PINLOCK.get(), 6);
		ItemStack usb = use(host, alice, new ItemStack(CctvcraftModItems.LINK_USB.get()), panel);
		assertEquals(List.of("§6- World: §fminecraft:overworld", "§6- Name: §fUtility Panel", "§6- X: §f0, §6Y: §f64, §6Z: §f-2"), tooltip(usb).subList(5, 8));

		host.tick(20);
		use(host, alice, usb, monitor);
		assertEquals(0, data(host, monitor).getDoubleOr("cctvcraftUtilityPanelX", -1));
		assertEquals(64, data(host, monitor).getDoubleOr("cctvcraftUtilityPanelY", -1));
		assertEquals(-3, data(host, monitor).getDoubleOr("cctvcraftUtilityPanelDX", 0));
		assertTrue(done(host, alice, "cctvcraft:uptime"));

		host.tick(20);
		use(host, alice, usb, pinlock);
		assertEquals("Utility Panel", data(host, pinlock).getStringOr("cctvcraftDeviceName", ""));
		assertEquals(-6, data(host, pinlock).getDoubleOr("cctvcraftDeviceX", 0));
		assertTrue(done(host, alice, "cctvcraft:wheres_my_keys"));
		assertEquals(3, usb.getDamageValue());
		assertEquals("Alice: §9Link USB: §fNew device added", host.messages().get(host.messages().size() - 1));
	}

	/** A second click within the 20-tick cooldown only shows the wait message. */
	@Test
	void linkUsbAsksToWaitWhileCoolingDown() {
		Host host = Host.start();
		ServerPlayer alice = host.join("Alice");
		BlockPos panel = place(host, alice, CctvcraftModBlocks.UTILITY_PANEL.get(), 0);
		ItemStack usb = use(host, alice, new ItemStack(CctvcraftModItems.LINK_USB.get()), panel);
		host.tick(19);
		use(host, alice, usb, panel);
		assertEquals(1, usb.getDamageValue());
		assertEquals("Alice: §9Link USB: §fItem is in use, please wait", host.messages().get(host.messages().size() - 1));
	}

	/** Job 9: the screwdriver steps an alarm through its three sounds, and the alarm then sounds the one picked. */
	@Test
	void screwdriverStepsTheAlarmSound() {
		Host host = Host.start();
		ServerPlayer alice = host.join("Alice");
		BlockPos alarm = place(host, alice, CctvcraftModBlocks.ALARM.get(), 0);
		ItemStack screwdriver = use(host, alice, new ItemStack(CctvcraftModItems.BASIC_SCREWDRIVER.get()), alarm);
		assertEquals(1, data(host, alarm).getDoubleOr("cctvcraftSoundType", 0));
		data(host, alarm).putBoolean("cctvcraftPlaySound", true);
		host.tick();
		assertEquals(ResourceLocation.parse("cctvcraft:siren_alarm"), host.sounds().get(host.sounds().size() - 1).sound());
		use(host, alice, screwdriver, alarm);
		assertEquals(2, data(host, alarm).getDoubleOr("cctvcraftSoundType", 0));
		use(host, alice, screwdriver, alarm);
		assertEquals(0, data(host, alarm).getDoubleOr("cctvcraftSoundType", -1));
	}
}
