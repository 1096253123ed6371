package net.nordabex.cctvcraft;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;
import standin.Host;

/**
 * Alice's set-up, built as she would build it: a monitor linked to a utility panel with a class C
 * chip (reach 16), a camera (facing north) and an alarm, whose bound USBs sit in panel slots 1
 * and 2.
 */
public final class MonitorRig {
	public static final BlockPos MONITOR = new BlockPos(0, 64, 0), PANEL = new BlockPos(-2, 64, 0), CAMERA = new BlockPos(3, 64, 0), ALARM = new BlockPos(0, 64, 3);
	public final Host host = Host.start();
	public final ServerPlayer alice = host.join("Alice");

	public MonitorRig() {
		place(MONITOR, CctvcraftModBlocks.WHITE_SIMPLE_MONITOR.get());
		place(PANEL, CctvcraftModBlocks.UTILITY_PANEL.get());
		place(CAMERA, CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get());
		place(ALARM, CctvcraftModBlocks.ALARM.get());
		ItemStack linkUsb = use(new ItemStack(CctvcraftModItems.LINK_USB.get()), PANEL);
		host.tick(20);
		use(linkUsb, MONITOR);
		ItemStack cameraUsb = use(new ItemStack(CctvcraftModItems.CAMERA_USB.get()), CAMERA), alarmUsb = use(new ItemStack(CctvcraftModItems.ALARM_USB.get()), ALARM);
		use(ItemStack.EMPTY, PANEL);
		host.tick();
		host.moveToSlot(alice, 0, new ItemStack(CctvcraftModItems.CLASS_C_CHIP.get()));
		host.moveToSlot(alice, 1, cameraUsb);
		host.moveToSlot(alice, 2, alarmUsb);
		host.pressKey(alice, 256);
		host.tick();
	}

	/** Alice places the block at pos, standing at the spawn looking south. */
	public void place(BlockPos pos, ItemLike block) {
		use(new ItemStack(block), pos);
	}

	/** Alice right-clicks the block holding the stack; gives back what her hand holds afterwards. */
	public ItemStack use(ItemStack stack, BlockPos pos) {
		alice.setItemInHand(InteractionHand.MAIN_HAND, stack);
		host.rightClickBlock(alice, pos, Direction.UP);
		return alice.getMainHandItem();
	}

	/** Alice opens the monitor's desktop and clicks one of its app icons. */
	public void openApp(String icon) {
		use(ItemStack.EMPTY, MONITOR);
		host.tick();
		host.click(alice, icon);
		host.tick();
	}
}
