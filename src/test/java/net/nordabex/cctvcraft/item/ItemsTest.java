package net.nordabex.cctvcraft.item;

import static net.nordabex.cctvcraft.MonitorRig.tooltip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.block.DeviceBlock;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

class ItemsTest {
	private static CompoundTag data(ItemStack stack) {
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	private static String lastMessage(MonitorRig rig) {
		return rig.host.messages().get(rig.host.messages().size() - 1);
	}

	/** Job 3: the camera USB Alice bound to her camera (panel slot 1) wore one point and its tooltip shows the camera. */
	@Test
	void cameraUsbBindsTheHoldersCamera() {
		MonitorRig rig = new MonitorRig();
		ItemStack usb = rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, MonitorRig.PANEL, null).getStackInSlot(1);
		assertEquals(1, usb.getDamageValue());
		assertEquals(List.of("§9Information:", "§6- §fTakes damage when used", "§6- §fStores camera data", "§6- §fCan be added to the utility panel", "§9Linked Data",
				"§6- World: §fminecraft:overworld", "§6- Direction: §fNorth", "§6- X: §f0, §6Y: §f64, §6Z: §f3"), tooltip(usb));
	}

	/** A camera that is someone else's (Bob is not its member Bobby), or switched off, binds nothing: the tooltip keeps its empty data. */
	@Test
	void cameraUsbRefusesAStrangersCameraAndASwitchedOffOne() {
		MonitorRig rig = new MonitorRig();
		rig.data(MonitorRig.CAMERA).putString("cctvcraftMemberNames", "Bobby,");
		ItemStack bobs = rig.use(rig.host.join("Bob"), new ItemStack(CctvcraftModItems.CAMERA_USB.get()), MonitorRig.CAMERA);
		rig.host.level().setBlock(MonitorRig.CAMERA, rig.host.level().getBlockState(MonitorRig.CAMERA).setValue(DeviceBlock.ON, false), 3);
		rig.host.tick(20);
		for (ItemStack usb : List.of(bobs, rig.use(new ItemStack(CctvcraftModItems.CAMERA_USB.get()), MonitorRig.CAMERA))) {
			assertEquals(0, usb.getDamageValue());
			assertTrue(data(usb).isEmpty());
			assertEquals(List.of("§6- World: §f", "§6- Direction: §f", "§6- X: §f0, §6Y: §f0, §6Z: §f0"), tooltip(usb).subList(5, 8));
		}
	}

	/** A member (named in the alarm's member list) binds an alarm USB to the owner's alarm; Bo, whose name is only part of Bob's, does not. */
	@Test
	void alarmUsbBindsAnAlarmForAMember() {
		MonitorRig rig = new MonitorRig();
		rig.data(MonitorRig.ALARM).putString("cctvcraftMemberNames", "Bob,");
		ItemStack usb = rig.use(rig.host.join("Bob"), new ItemStack(CctvcraftModItems.ALARM_USB.get()), MonitorRig.ALARM);
		assertEquals(1, usb.getDamageValue());
		assertEquals(List.of("§6- §fStores alarm data", "§6- §fCan be added to the utility panel", "§9Linked Data", "§6- World: §fminecraft:overworld", "§6- Direction: §fNorth",
				"§6- X: §f3, §6Y: §f64, §6Z: §f3"), tooltip(usb).subList(2, 8));
		assertTrue(data(rig.use(rig.host.join("Bo"), new ItemStack(CctvcraftModItems.ALARM_USB.get()), MonitorRig.ALARM)).isEmpty());
	}

	/**
	 * The rig's link USB linked the monitor to the panel (the monitor's data has the panel's position, `uptime`). A new one
	 * records the panel, asks to wait while cooling down, then links a pinlock to it (the device's name and offset,
	 * `wheres_my_keys`). A link USB with one use left breaks on its last link, to a panel, a pinlock or a monitor.
	 */
	@Test
	void linkUsbLinksAMonitorToItsPanelAndAPinlockToADevice() {
		MonitorRig rig = new MonitorRig();
		CompoundTag monitor = rig.data(MonitorRig.MONITOR);
		assertEquals(List.of(-2.0, 64.0, -4.0), List.of(monitor.getDoubleOr("cctvcraftUtilityPanelX", 0), monitor.getDoubleOr("cctvcraftUtilityPanelY", 0), monitor.getDoubleOr("cctvcraftUtilityPanelDX", 0)));
		assertTrue(rig.awarded(rig.alice, "cctvcraft:uptime"));

		BlockPos pinlock = new BlockPos(-4, 64, 0);
		rig.place(CctvcraftModBlocks.IRON_PINLOCK.get(), pinlock);
		rig.host.tick(20);
		ItemStack usb = rig.use(new ItemStack(CctvcraftModItems.LINK_USB.get()), MonitorRig.PANEL);
		assertEquals(List.of("§6- World: §fminecraft:overworld", "§6- Name: §fUtility Panel", "§6- X: §f-2, §6Y: §f64, §6Z: §f0"), tooltip(usb).subList(5, 8));
		rig.use(usb, pinlock);
		assertEquals("Alice: §9Link USB: §fItem is in use, please wait", lastMessage(rig));
		assertFalse(rig.awarded(rig.alice, "cctvcraft:wheres_my_keys"));
		rig.host.tick(20);
		rig.use(usb, pinlock);
		assertEquals("Utility Panel", rig.data(pinlock).getStringOr("cctvcraftDeviceName", ""));
		assertEquals(2, rig.data(pinlock).getDoubleOr("cctvcraftDeviceX", 0));
		assertTrue(rig.awarded(rig.alice, "cctvcraft:wheres_my_keys"));
		assertEquals(2, usb.getDamageValue());
		assertEquals("Alice: §9Link USB: §fNew device added", lastMessage(rig));
		for (BlockPos device : new BlockPos[] { MonitorRig.PANEL, pinlock, MonitorRig.MONITOR }) {
			rig.host.tick(20);
			ItemStack last = usb.copy();
			last.setDamageValue(last.getMaxDamage() - 1);
			assertTrue(rig.use(last, device).isEmpty(), device.toString());
		}
	}

	/** Job 9: the screwdriver steps an alarm through its three sounds, and the alarm then sounds the one picked. */
	@Test
	void screwdriverStepsTheAlarmSound() {
		MonitorRig rig = new MonitorRig();
		ItemStack screwdriver = rig.use(new ItemStack(CctvcraftModItems.BASIC_SCREWDRIVER.get()), MonitorRig.ALARM);
		assertEquals(1, rig.data(MonitorRig.ALARM).getDoubleOr("cctvcraftSoundType", 0));
		rig.data(MonitorRig.ALARM).putBoolean("cctvcraftPlaySound", true);
		rig.host.tick();
		assertEquals(ResourceLocation.parse("cctvcraft:siren_alarm"), rig.host.sounds().get(rig.host.sounds().size() - 1).sound());
		rig.use(screwdriver, MonitorRig.ALARM);
		assertEquals(2, rig.data(MonitorRig.ALARM).getDoubleOr("cctvcraftSoundType", 0));
		rig.use(screwdriver, MonitorRig.ALARM);
		assertEquals(0, rig.data(MonitorRig.ALARM).getDoubleOr("cctvcraftSoundType", -1));
	}
}
