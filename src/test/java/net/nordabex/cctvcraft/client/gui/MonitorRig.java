package net.nordabex.cctvcraft.client.gui;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;
import standin.Host;

/**
 * Alice's desk, set up as a player does it: a monitor, a utility panel linked to it with the link
 * USB, two cameras and an alarm bound to USBs, and a class C chip with the camera USBs in slots 1
 * and 2 and the alarm USB in slot 3, put in through the panel's UI.
 */
class MonitorRig {
	static final BlockPos MONITOR = new BlockPos(2, 64, 0), PANEL = new BlockPos(-2, 64, 0), CAMERA = new BlockPos(0, 64, 3), CAMERA2 = new BlockPos(0, 64, -3),
			ALARM = new BlockPos(3, 64, 3);
	final Host host = Host.start();
	final ServerPlayer alice = host.join("Alice");

	MonitorRig() {
		place(CctvcraftModBlocks.WHITE_SIMPLE_MONITOR.get(), MONITOR);
		place(CctvcraftModBlocks.UTILITY_PANEL.get(), PANEL);
		place(CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get(), CAMERA);
		place(CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get(), CAMERA2);
		place(CctvcraftModBlocks.ALARM.get(), ALARM);
		// A used USB cools down for 20 ticks.
		ItemStack link = use(new ItemStack(CctvcraftModItems.LINK_USB.get()), PANEL);
		host.tick(21);
		use(link, MONITOR);
		ItemStack camera = use(new ItemStack(CctvcraftModItems.CAMERA_USB.get()), CAMERA);
		host.tick(21);
		ItemStack camera2 = use(new ItemStack(CctvcraftModItems.CAMERA_USB.get()), CAMERA2);
		ItemStack alarm = use(new ItemStack(CctvcraftModItems.ALARM_USB.get()), ALARM);
		use(ItemStack.EMPTY, PANEL);
		host.tick();
		host.moveToSlot(alice, 0, new ItemStack(CctvcraftModItems.CLASS_C_CHIP.get()));
		host.moveToSlot(alice, 1, camera);
		host.moveToSlot(alice, 2, camera2);
		host.moveToSlot(alice, 3, alarm);
		host.tick();
		host.pressKey(alice, 256);
		host.tick();
	}

	/** Places the block from Alice's hand into the empty spot. */
	void place(ItemLike block, BlockPos pos) {
		use(new ItemStack(block), pos);
	}

	/** Right-clicks the block holding the stack and gives back what the hand holds afterwards. */
	ItemStack use(ItemStack stack, BlockPos pos) {
		return use(alice, stack, pos);
	}

	ItemStack use(ServerPlayer player, ItemStack stack, BlockPos pos) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		host.rightClickBlock(player, pos, Direction.UP);
		ItemStack held = player.getMainHandItem();
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		host.tick();
		return held;
	}

	/** Clicks the widget of Alice's screen, then lets the server and the client take the click. */
	void click(String widget) {
		if (!host.click(alice, widget))
			throw new AssertionError(widget + " not clickable on " + host.screen(alice));
		host.tick();
	}

	/** Right-clicks the monitor and opens one app from the desktop. */
	void open(String appIcon) {
		use(ItemStack.EMPTY, MONITOR);
		click(appIcon);
	}

	Class<?> screen() {
		return host.screen(alice) == null ? null : host.screen(alice).getClass();
	}

	CompoundTag data(BlockPos pos) {
		return host.level().getBlockEntity(pos).getPersistentData();
	}
}
