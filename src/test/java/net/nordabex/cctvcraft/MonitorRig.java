package net.nordabex.cctvcraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;
import standin.Host;

/**
 * Alice's desk, set up as a player does it, standing at the spawn looking south (so placed devices
 * face north): a monitor, a utility panel linked to it with the link USB, two cameras and an alarm
 * bound to USBs, and a class C chip (reach 16) with the camera USBs in panel slots 1 and 2 and the
 * alarm USB in slot 3, put in through the panel's UI.
 */
public final class MonitorRig {
	public static final BlockPos MONITOR = new BlockPos(2, 64, 0), PANEL = new BlockPos(-2, 64, 0), CAMERA = new BlockPos(0, 64, 3), CAMERA2 = new BlockPos(0, 64, -3),
			ALARM = new BlockPos(3, 64, 3);
	public final Host host = Host.start();
	public final ServerPlayer alice = host.join("Alice");

	public MonitorRig() {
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
		host.moveToSlot(alice, 0, new ItemStack(CctvcraftModItems.CLASS_C_CHIP.get()));
		host.moveToSlot(alice, 1, camera);
		host.moveToSlot(alice, 2, camera2);
		host.moveToSlot(alice, 3, alarm);
		host.tick();
		host.pressKey(alice, 256);
		host.tick();
	}

	/** Places the block from Alice's hand into the empty spot. */
	public void place(ItemLike block, BlockPos pos) {
		use(new ItemStack(block), pos);
	}

	/** Alice right-clicks the block holding the stack; gives back what her hand held afterwards. */
	public ItemStack use(ItemStack stack, BlockPos pos) {
		return use(alice, stack, pos);
	}

	/** The player right-clicks the block holding the stack, then the hand is emptied and a tick passes. */
	public ItemStack use(ServerPlayer player, ItemStack stack, BlockPos pos) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		host.rightClickBlock(player, pos, Direction.UP);
		ItemStack held = player.getMainHandItem();
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		host.tick();
		return held;
	}

	/** Clicks the widget of Alice's screen, then lets the server and the client take the click. */
	public void click(String widget) {
		if (!host.click(alice, widget))
			throw new AssertionError(widget + " not clickable on " + host.screen(alice));
		host.tick();
	}

	/** Right-clicks the monitor and opens one app from the desktop. */
	public void open(String appIcon) {
		use(ItemStack.EMPTY, MONITOR);
		click(appIcon);
	}

	/** Opens the alarm app and steps past the two camera USBs to the alarm USB of slot 3. */
	public void openAlarmApp() {
		open("imagebutton_monitor_alarm_app_icon");
		click("imagebutton_monitor_next_button");
		click("imagebutton_monitor_next_button");
	}

	/** Alice's open screen class, or null. */
	public Class<?> screen() {
		return host.screen(alice) == null ? null : host.screen(alice).getClass();
	}

	/** The server block entity's persistent data. */
	public CompoundTag data(BlockPos pos) {
		return host.level().getBlockEntity(pos).getPersistentData();
	}

	/** A block-state property of the server's block, read by name as the procedures read it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object value(BlockPos pos, String name) {
		BlockState state = host.level().getBlockState(pos);
		return state.getValue((Property) state.getBlock().getStateDefinition().getProperty(name));
	}

	public boolean awarded(ServerPlayer player, String advancement) {
		return player.getAdvancements().getOrStartProgress(host.server().getAdvancements().get(ResourceLocation.parse(advancement))).isDone();
	}

	/** The stack's tooltip as the player reads it, line by line. */
	public static List<String> tooltip(ItemStack stack) {
		List<String> lines = new ArrayList<>();
		stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, line -> lines.add(line.getString()), TooltipFlag.NORMAL);
		return lines;
	}
}
