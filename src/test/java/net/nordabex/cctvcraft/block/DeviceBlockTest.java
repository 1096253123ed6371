package net.nordabex.cctvcraft.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.nordabex.cctvcraft.block.entity.InventoryBlockEntity;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;
import standin.Host;

class DeviceBlockTest {
	private static final BlockPos WALL = new BlockPos(0, 64, -3);

	/** The player, looking north at a wall, right-clicks its south face holding the block. */
	private static Host place(Host host, ServerPlayer player, Block block) {
		host.level().setBlock(WALL, CctvcraftModBlocks.SECURE_IRON_LEFT_CLOSED_HATCH_STAIRS.get().defaultBlockState(), 3);
		player.setYRot(180);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(block));
		host.rightClickBlock(player, WALL, Direction.SOUTH);
		return host;
	}

	/** A property read by name, as the procedures read it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object value(BlockState state, String name) {
		return state.getValue((Property) state.getBlock().getStateDefinition().getProperty(name));
	}

	private static CompoundTag data(BlockEntity blockEntity) {
		return blockEntity.getPersistentData();
	}

	/** Job 2: a camera put on a wall looks away from it, straight ahead, on and unjammed; its placer owns it, on both sides. */
	@Test
	void placedCameraLooksAwayFromTheWallAndRecordsItsOwner() {
		Host host = Host.start();
		ServerPlayer alice = host.join("Alice");
		place(host, alice, CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get());
		BlockPos pos = WALL.relative(Direction.SOUTH);
		BlockState camera = host.level().getBlockState(pos);
		assertSame(CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get(), camera.getBlock());
		assertEquals(Direction.SOUTH, value(camera, "facing"));
		assertEquals(4, value(camera, "angle"));
		assertEquals(true, value(camera, "on"));
		assertEquals(false, value(camera, "jammed"));
		for (BlockEntity blockEntity : new BlockEntity[] { host.level().getBlockEntity(pos), host.clientLevel().getBlockEntity(pos) }) {
			assertEquals(alice.getStringUUID(), data(blockEntity).getStringOr("cctvcraftOwnerUUID", ""));
			assertEquals("Alice", data(blockEntity).getStringOr("cctvcraftOwnerName", ""));
		}
		assertTrue(alice.getMainHandItem().isEmpty());
	}

	/** A door stands two blocks high with the owner on the lower half, and is refused where the block above is taken. */
	@Test
	void secureDoorPlacesBothHalvesOrNothing() {
		Host host = Host.start();
		ServerPlayer bob = host.join("Bob");
		place(host, bob, CctvcraftModBlocks.SECURE_OAK_DOOR.get());
		BlockPos lower = WALL.relative(Direction.SOUTH);
		assertEquals("lower", value(host.level().getBlockState(lower), "half").toString());
		assertEquals("upper", value(host.level().getBlockState(lower.above()), "half").toString());
		assertEquals(Direction.NORTH, value(host.level().getBlockState(lower.above()), "facing"));
		assertEquals("Bob", data(host.level().getBlockEntity(lower)).getStringOr("cctvcraftOwnerName", ""));
		assertNull(host.level().getBlockEntity(lower.above()));

		BlockPos blocked = WALL.relative(Direction.EAST, 2);
		host.level().setBlock(blocked.relative(Direction.SOUTH).above(), CctvcraftModBlocks.ALARM.get().defaultBlockState(), 3);
		bob.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CctvcraftModBlocks.SECURE_OAK_DOOR.get()));
		host.level().setBlock(blocked, CctvcraftModBlocks.SECURE_IRON_LEFT_CLOSED_HATCH_STAIRS.get().defaultBlockState(), 3);
		host.rightClickBlock(bob, blocked, Direction.SOUTH);
		assertTrue(host.level().getBlockState(blocked.relative(Direction.SOUTH)).isAir());
		assertEquals(1, bob.getMainHandItem().getCount());
	}

	/**
	 * The panel's and the safe's slots are live and settable with no side; automation from a side may neither insert nor
	 * extract (their automation conditions are false).
	 */
	@Test
	void inventoriesAreOpenToProceduresAndClosedToAutomation() {
		for (Block block : new Block[] { CctvcraftModBlocks.UTILITY_PANEL.get(), CctvcraftModBlocks.SECURE_CHERRY_SAFE.get() }) {
			Host host = Host.start();
			place(host, host.join("Alice"), block);
			BlockPos pos = WALL.relative(Direction.SOUTH);
			IItemHandler handler = host.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			assertEquals(block == CctvcraftModBlocks.UTILITY_PANEL.get() ? 17 : 27, handler.getSlots());
			ItemStack usb = new ItemStack(CctvcraftModItems.CAMERA_USB.get());
			((IItemHandlerModifiable) handler).setStackInSlot(1, usb);
			assertSame(usb, handler.getStackInSlot(1));
			IItemHandler hopper = host.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
			ItemStack chip = new ItemStack(CctvcraftModItems.CLASS_C_CHIP.get());
			assertSame(chip, hopper.insertItem(0, chip, false));
			assertTrue(hopper.extractItem(1, 1, false).isEmpty());
			assertTrue(handler.getStackInSlot(0).isEmpty());
			assertSame(usb, hopper.getStackInSlot(1));
		}
	}

	/** The panel runs its tick procedure once a second from placement: the chip in slot 0 wears one point each time. */
	@Test
	void utilityPanelTicksOnceASecond() {
		Host host = Host.start();
		place(host, host.join("Alice"), CctvcraftModBlocks.UTILITY_PANEL.get());
		IItemHandlerModifiable handler = (IItemHandlerModifiable) host.level().getCapability(Capabilities.ItemHandler.BLOCK, WALL.relative(Direction.SOUTH), null);
		handler.setStackInSlot(0, new ItemStack(CctvcraftModItems.CLASS_C_CHIP.get()));
		host.tick(UtilityPanelBlock.TICK_RATE - 1);
		assertEquals(0, handler.getStackInSlot(0).getDamageValue());
		host.tick();
		assertEquals(1, handler.getStackInSlot(0).getDamageValue());
		host.tick(UtilityPanelBlock.TICK_RATE);
		assertEquals(2, handler.getStackInSlot(0).getDamageValue());
		assertEquals(50, handler.getStackInSlot(0).getMaxDamage());
	}

	/** Saved and loaded again (as a reloaded chunk), a panel keeps its persistent data and its slots; emptied slots stay empty. */
	@Test
	void blockEntitySurvivesSaveAndLoad() {
		Host host = Host.start();
		place(host, host.join("Alice"), CctvcraftModBlocks.UTILITY_PANEL.get());
		BlockPos pos = WALL.relative(Direction.SOUTH);
		BlockEntity panel = host.level().getBlockEntity(pos);
		data(panel).putDouble("cctvcraftUtilityPanelSlotId", 3);
		IItemHandlerModifiable handler = (IItemHandlerModifiable) host.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		handler.setStackInSlot(0, new ItemStack(CctvcraftModItems.CLASS_A_CHIP.get()));
		handler.getStackInSlot(0).setDamageValue(7);
		CompoundTag saved = panel.saveWithoutMetadata(RegistryAccess.EMPTY);

		BlockEntity loaded = panel.getType().create(pos, panel.getBlockState());
		IItemHandlerModifiable reloaded = ((InventoryBlockEntity) loaded).getItemHandler(null);
		reloaded.setStackInSlot(5, new ItemStack(CctvcraftModItems.ALARM_USB.get()));
		loaded.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, RegistryAccess.EMPTY, saved));
		assertEquals(3, data(loaded).getDoubleOr("cctvcraftUtilityPanelSlotId", 0));
		assertEquals(data(panel).getStringOr("cctvcraftOwnerUUID", "-"), data(loaded).getStringOr("cctvcraftOwnerUUID", ""));
		assertSame(CctvcraftModItems.CLASS_A_CHIP.get(), reloaded.getStackInSlot(0).getItem());
		assertEquals(7, reloaded.getStackInSlot(0).getDamageValue());
		assertTrue(reloaded.getStackInSlot(5).isEmpty());
	}
}
