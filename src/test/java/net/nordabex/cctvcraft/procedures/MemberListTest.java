package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

class MemberListTest {
	private static final BlockPos ALARM = MonitorRig.ALARM;

	private static String members(Level level) {
		return level.getBlockEntity(ALARM).getPersistentData().getStringOr(PermissionsNBTNameMemberNamesProcedure.execute(), "");
	}

	/** The player uses a permission USB on the alarm, types the name and clicks add, remove or clear. */
	private static void permissionUsb(MonitorRig rig, ServerPlayer player, String name, String button) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CctvcraftModItems.PERMISSION_USB.get()));
		rig.host.rightClickBlock(player, ALARM, Direction.UP);
		rig.host.tick();
		rig.host.type(player, "member_name", name);
		assertTrue(rig.host.click(player, "imagebutton_permission_usb_gui_" + button));
		rig.host.tick();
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
		rig.openApp("imagebutton_monitor_alarm_app_icon");
		rig.host.click(rig.alice, "imagebutton_monitor_next_button");
		rig.host.tick();
		// The alarm app's member icon; in the member app the first clear button adds, the second
		// removes.
		assertTrue(rig.host.click(rig.alice, "imagebutton_clear_button_18_by_181"));
		rig.host.tick();
		for (String name : new String[] { "Bob", "Bob", "", "Carl" }) {
			rig.host.type(rig.alice, "member_name", name);
			rig.host.click(rig.alice, "imagebutton_clear_button_18_by_18");
			rig.host.tick();
		}
		assertEquals("Bob,Carl,", members(rig.host.level()));
		rig.host.type(rig.alice, "member_name", "Bob");
		rig.host.click(rig.alice, "imagebutton_clear_button_18_by_181");
		rig.host.tick();
		assertEquals("Carl,", members(rig.host.level()));
		assertEquals("Carl,", members(rig.host.clientLevel()));
	}

	/** A write lands in the server's block data at once and reaches the client with the update; run on the client it changes nothing. */
	@Test
	void mergeWritesOnTheServerAtOnce() {
		MonitorRig rig = new MonitorRig();
		String key = GlobalNBTNamePrivateProcedure.execute();
		MergeBlockDataAsLogicProcedure.execute(rig.alice, true, ALARM.getX(), ALARM.getY(), ALARM.getZ(), key);
		assertTrue(rig.host.level().getBlockEntity(ALARM).getPersistentData().getBooleanOr(key, false));
		assertFalse(rig.host.clientLevel().getBlockEntity(ALARM).getPersistentData().getBooleanOr(key, false));
		rig.host.tick();
		assertTrue(rig.host.clientLevel().getBlockEntity(ALARM).getPersistentData().getBooleanOr(key, false));
		MergeBlockDataAsLogicProcedure.execute(rig.host.client(rig.alice), false, ALARM.getX(), ALARM.getY(), ALARM.getZ(), key);
		rig.host.tick();
		assertTrue(rig.host.level().getBlockEntity(ALARM).getPersistentData().getBooleanOr(key, false));
		assertTrue(rig.host.clientLevel().getBlockEntity(ALARM).getPersistentData().getBooleanOr(key, false));
	}
}
