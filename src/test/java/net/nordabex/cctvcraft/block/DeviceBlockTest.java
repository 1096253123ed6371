/*
 * Checks device blocks on the desk MonitorRig builds as a player would. The tests cover a placed
 * camera's state and owner on both sides, and the panel and safe handlers, which are open with no
 * side and closed from a side. They also cover a panel block entity's save and load round trip,
 * and show that MergeBlockDataAsLogicProcedure writes only on the server and reaches the client a
 * tick later. Each test builds its own rig, so no state carries between them.
 */
package net.nordabex.cctvcraft.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.block.entity.InventoryBlockEntity;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;
import net.nordabex.cctvcraft.procedures.MergeBlockDataAsLogicProcedure;

class DeviceBlockTest {
	/** Job 2: the camera Alice placed looks back at her (north), straight ahead, on and unjammed; she owns it, on both sides. */
	@Test
	void placedCameraFacesItsPlacerAndRecordsItsOwner() {
		MonitorRig rig = new MonitorRig();
		assertSame(CctvcraftModBlocks.WHITE_SIMPLE_WALL_CAMERA.get(), rig.host.level().getBlockState(MonitorRig.CAMERA).getBlock());
		// The properties are read by name into one list, so a failure prints all four; north
		// follows from Alice looking south when she placed it.
		assertEquals(List.of(Direction.NORTH, 4, true, false), List.of("facing", "angle", "on", "jammed").stream().map(name -> rig.value(MonitorRig.CAMERA, name)).toList());
		// The client block entity is checked too, so the owner data must already have reached the
		// client while the rig ticked.
		for (BlockEntity blockEntity : new BlockEntity[] { rig.host.level().getBlockEntity(MonitorRig.CAMERA), rig.host.clientLevel().getBlockEntity(MonitorRig.CAMERA) }) {
			assertEquals(rig.alice.getStringUUID(), blockEntity.getPersistentData().getStringOr("cctvcraftOwnerUUID", ""));
			assertEquals("Alice", blockEntity.getPersistentData().getStringOr("cctvcraftOwnerName", ""));
		}
	}

	/**
	 * The panel's and a safe's slots are live and settable with no side; automation from a side may neither insert nor
	 * extract (their automation conditions are false).
	 */
	@Test
	void inventoriesAreOpenToProceduresAndClosedToAutomation() {
		MonitorRig rig = new MonitorRig();
		BlockPos safe = new BlockPos(-2, 64, 2);
		rig.place(CctvcraftModBlocks.SECURE_CHERRY_SAFE.get(), safe);
		for (BlockPos pos : new BlockPos[] { MonitorRig.PANEL, safe }) {
			IItemHandler handler = rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			// The panel has its chip slot plus 16 USB slots; the safe has three rows of nine.
			assertEquals(pos == safe ? 27 : 17, handler.getSlots());
			ItemStack usb = new ItemStack(CctvcraftModItems.CAMERA_USB.get());
			((IItemHandlerModifiable) handler).setStackInSlot(1, usb);
			assertSame(usb, handler.getStackInSlot(1));
			// The UP side is how a hopper above the block would see it.
			IItemHandler hopper = rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
			ItemStack chip = new ItemStack(CctvcraftModItems.CLASS_C_CHIP.get());
			// insertItem returns what it could not insert; getting the whole chip back means the
			// sided view took nothing.
			assertSame(chip, hopper.insertItem(5, chip, false));
			assertTrue(hopper.extractItem(1, 1, false).isEmpty());
			assertTrue(handler.getStackInSlot(5).isEmpty());
			// The sided view still reads slot 1, so only moving items is refused there.
			assertSame(usb, hopper.getStackInSlot(1));
		}
	}

	/** Saved and loaded again (as a reloaded chunk), the panel keeps its persistent data and its slots; emptied slots stay empty. */
	@Test
	void blockEntitySurvivesSaveAndLoad() {
		MonitorRig rig = new MonitorRig();
		BlockEntity panel = rig.host.level().getBlockEntity(MonitorRig.PANEL);
		panel.getPersistentData().putDouble("cctvcraftUtilityPanelSlotId", 3);
		IItemHandlerModifiable handler = (IItemHandlerModifiable) rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, MonitorRig.PANEL, null);
		handler.setStackInSlot(0, new ItemStack(CctvcraftModItems.CLASS_A_CHIP.get()));
		// Damaging the stack held in the handler must carry into the saved tag, checked as 7 after
		// the reload.
		handler.getStackInSlot(0).setDamageValue(7);
		CompoundTag saved = panel.saveWithoutMetadata(RegistryAccess.EMPTY);

		// A fresh block entity of the same type plays the part of the reloaded chunk.
		BlockEntity loaded = panel.getType().create(MonitorRig.PANEL, panel.getBlockState());
		IItemHandlerModifiable reloaded = ((InventoryBlockEntity) loaded).getItemHandler(null);
		// Slot 5 is filled before loading, so the load must clear slots that the save left empty.
		reloaded.setStackInSlot(5, new ItemStack(CctvcraftModItems.ALARM_USB.get()));
		loaded.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, RegistryAccess.EMPTY, saved));
		assertEquals(3, loaded.getPersistentData().getDoubleOr("cctvcraftUtilityPanelSlotId", 0));
		// The owner written at placement travels with the rest of the persistent data.
		assertEquals(rig.alice.getStringUUID(), loaded.getPersistentData().getStringOr("cctvcraftOwnerUUID", ""));
		assertSame(CctvcraftModItems.CLASS_A_CHIP.get(), reloaded.getStackInSlot(0).getItem());
		assertEquals(7, reloaded.getStackInSlot(0).getDamageValue());
		// Slot 1 still holds the camera USB that the rig put in through the panel's UI.
		assertSame(CctvcraftModItems.CAMERA_USB.get(), reloaded.getStackInSlot(1).getItem());
		assertTrue(reloaded.getStackInSlot(5).isEmpty());
	}

	/** A MergeBlockDataAs* write lands in the server's block data at once and reaches the client with the update; run on the client it changes nothing. */
	@Test
	void mergeWritesOnTheServerAtOnce() {
		MonitorRig rig = new MonitorRig();
		BlockPos alarm = MonitorRig.ALARM;
		String key = "cctvcraftPrivate";
		// Run with the server player, the write lands in the server's block data with no tick in
		// between.
		MergeBlockDataAsLogicProcedure.execute(rig.alice, true, alarm.getX(), alarm.getY(), alarm.getZ(), key);
		assertTrue(rig.data(alarm).getBooleanOr(key, false));
		assertFalse(rig.host.clientLevel().getBlockEntity(alarm).getPersistentData().getBooleanOr(key, false));
		// One tick sends the block update that carries the data to the client.
		rig.host.tick();
		assertTrue(rig.host.clientLevel().getBlockEntity(alarm).getPersistentData().getBooleanOr(key, false));
		// Run with the client's player and writing false; after a tick both sides still read true.
		MergeBlockDataAsLogicProcedure.execute(rig.host.client(rig.alice), false, alarm.getX(), alarm.getY(), alarm.getZ(), key);
		rig.host.tick();
		assertTrue(rig.data(alarm).getBooleanOr(key, false));
		assertTrue(rig.host.clientLevel().getBlockEntity(alarm).getPersistentData().getBooleanOr(key, false));
	}
}
