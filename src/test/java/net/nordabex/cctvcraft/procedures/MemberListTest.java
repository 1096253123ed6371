package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.client.gui.PermissionUSBGuiScreen;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

class MemberListTest {
	private static final BlockPos ALARM = MonitorRig.ALARM;

	private static String members(Level level) {
		return level.getBlockEntity(ALARM).getPersistentData().getStringOr(PermissionsNBTNameMemberNamesProcedure.execute(), "");
	}

	/** The player uses a permission USB on the alarm, its GUI opens; the player types the name and clicks add, remove or clear. */
	private static void permissionUsb(MonitorRig rig, ServerPlayer player, String name, String button) {
		rig.use(player, new ItemStack(CctvcraftModItems.PERMISSION_USB.get()), ALARM);
		assertEquals(PermissionUSBGuiScreen.class, rig.host.screen(player).getClass());
		rig.host.type(player, "member_name", name);
		assertTrue(rig.host.click(player, "imagebutton_permission_usb_gui_" + button));
		rig.host.tick();
		assertNull(rig.host.screen(player));
	}

	/** Job 4: in the permission USB's GUI Alice adds the typed names, removes one and clears the list. */
	@Test
	void permissionUsbGuiAddsRemovesAndClearsTypedNames() {
		MonitorRig rig = new MonitorRig();
		permissionUsb(rig, rig.alice, "Bob", "add");
		permissionUsb(rig, rig.alice, "Carl", "add");
		assertEquals("Bob,Carl,", members(rig.host.level()));
		permissionUsb(rig, rig.alice, "Bob", "remove");
		assertEquals("Carl,", members(rig.host.level()));
		permissionUsb(rig, rig.alice, "", "clear");
		assertEquals("", members(rig.host.level()));
	}

	/** The owner is Alice alone; a member is a whole listed name; a stranger, or a block with no block entity, is neither. */
	@Test
	void ownerAndMemberRules() {
		MonitorRig rig = new MonitorRig();
		ServerPlayer bob = rig.host.join("Bob"), bo = rig.host.join("Bo");
		permissionUsb(rig, rig.alice, "Bob", "add");
		Level level = rig.host.level();
		assertTrue(PlayerBlockOwnerCheckerProcedure.execute(level, ALARM.getX(), ALARM.getY(), ALARM.getZ(), rig.alice));
		assertFalse(PlayerBlockMemberCheckerProcedure.execute(level, ALARM.getX(), ALARM.getY(), ALARM.getZ(), rig.alice));
		assertFalse(PlayerBlockOwnerCheckerProcedure.execute(level, ALARM.getX(), ALARM.getY(), ALARM.getZ(), bob));
		assertTrue(PlayerBlockMemberCheckerProcedure.execute(level, ALARM.getX(), ALARM.getY(), ALARM.getZ(), bob));
		assertFalse(PlayerBlockMemberCheckerProcedure.execute(level, ALARM.getX(), ALARM.getY(), ALARM.getZ(), bo));
		assertFalse(PlayerBlockOwnerCheckerProcedure.execute(level, ALARM.getX(), ALARM.getY() + 1, ALARM.getZ(), rig.alice));
		assertFalse(PlayerBlockMemberCheckerProcedure.execute(level, ALARM.getX(), ALARM.getY() + 1, ALARM.getZ(), bob));
		// Only the owner changes the list: Bob's clear leaves it.
		permissionUsb(rig, bob, "", "clear");
		assertEquals("Bob,", members(level));
	}

	/** In the alarm's member app Alice adds a typed name once however often she adds it, an empty name not at all, and removes it. */
	@Test
	void alarmMemberAppAddsOnceAndRemovesTheTypedName() {
		MonitorRig rig = new MonitorRig();
		rig.openAlarmApp();
		// The alarm app's member icon; in the member app the first clear button adds, the second
		// removes.
		rig.click("imagebutton_clear_button_18_by_181");
		for (String name : new String[] { "Bob", "Bob", "", "Carl" }) {
			rig.host.type(rig.alice, "member_name", name);
			rig.click("imagebutton_clear_button_18_by_18");
		}
		assertEquals("Bob,Carl,", members(rig.host.level()));
		rig.host.type(rig.alice, "member_name", "Bob");
		rig.click("imagebutton_clear_button_18_by_181");
		assertEquals("Carl,", members(rig.host.level()));
		assertEquals("Carl,", members(rig.host.clientLevel()));
	}
}
