package net.nordabex.cctvcraft.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.client.gui.IronPinlockGUIScreen;
import net.nordabex.cctvcraft.client.gui.SecureSafeInventoryScreen;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

/** Job 10: the safe, the pinlock, secure doors and hatch stairs, placed by Alice beside her desk. */
class SecureBlocksTest {
	private static final BlockPos SAFE = new BlockPos(-2, 64, 2), PINLOCK = new BlockPos(-2, 64, -2), DOOR = new BlockPos(-4, 64, -2), HATCH = new BlockPos(-4, 64, 2);

	/** Job 10: the safe opens its 27 slots and keeps what is put in; the pinlock opens its GUI, which draws its panel. */
	@Test
	void safeKeepsItsInventoryAndPinlockOpens() {
		MonitorRig rig = new MonitorRig();
		rig.place(CctvcraftModBlocks.SECURE_IRON_SAFE.get(), SAFE);
		rig.use(ItemStack.EMPTY, SAFE);
		assertEquals(SecureSafeInventoryScreen.class, rig.screen());
		rig.host.moveToSlot(rig.alice, 26, new ItemStack(CctvcraftModItems.LENS.get()));
		rig.host.tick();
		assertTrue(rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, SAFE, null).getStackInSlot(26).is(CctvcraftModItems.LENS.get()));
		rig.host.pressKey(rig.alice, 256);
		rig.host.tick();
		rig.place(CctvcraftModBlocks.IRON_PINLOCK.get(), PINLOCK);
		rig.use(ItemStack.EMPTY, PINLOCK);
		assertEquals(IronPinlockGUIScreen.class, rig.screen());
		assertTrue(rig.host.draws(rig.alice).textures().contains("cctvcraft:textures/screens/iron_pinlock_gui.png"));
	}

	/**
	 * A door stands two blocks high facing the way its placer looks, with the owner on the lower half, and is refused where
	 * the block above is taken; hatch stairs record their owner too.
	 */
	@Test
	void secureDoorAndHatchStairsPlaceWithTheirOwner() {
		MonitorRig rig = new MonitorRig();
		rig.place(CctvcraftModBlocks.SECURE_OAK_DOOR.get(), DOOR);
		assertEquals(List.of("lower", "upper", "south"), List.of(rig.value(DOOR, "half").toString(), rig.value(DOOR.above(), "half").toString(), rig.value(DOOR.above(), "facing").toString()));
		assertEquals("Alice", rig.data(DOOR).getStringOr("cctvcraftOwnerName", ""));
		assertNull(rig.host.level().getBlockEntity(DOOR.above()));
		rig.place(CctvcraftModBlocks.SECURE_CRIMSON_LEFT_CLOSED_HATCH_STAIRS.get(), HATCH);
		assertEquals(rig.alice.getStringUUID(), rig.data(HATCH).getStringOr("cctvcraftOwnerUUID", ""));

		BlockPos blocked = new BlockPos(4, 64, -2);
		rig.place(CctvcraftModBlocks.ALARM.get(), blocked.above());
		assertEquals(1, rig.use(new ItemStack(CctvcraftModBlocks.SECURE_OAK_DOOR.get()), blocked).getCount());
		assertTrue(rig.host.level().getBlockState(blocked).isAir());
	}

	/** A link USB used on either half of a secure door records the door at its lower half; used on hatch stairs, the stairs. */
	@Test
	void linkUsbRecordsASecureDoorByEitherHalfAndHatchStairs() {
		MonitorRig rig = new MonitorRig();
		rig.place(CctvcraftModBlocks.SECURE_IRON_DOOR.get(), DOOR);
		rig.place(CctvcraftModBlocks.SECURE_IRON_LEFT_CLOSED_HATCH_STAIRS.get(), HATCH);
		for (BlockPos pos : new BlockPos[] { DOOR, DOOR.above(), HATCH }) {
			// Past the 20-tick cooldown of the last link USB use.
			rig.host.tick(20);
			CompoundTag data = rig.use(new ItemStack(CctvcraftModItems.LINK_USB.get()), pos).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
			assertEquals(pos == HATCH ? "Secure Iron Left Closed Hatch Stairs" : "Secure Iron Door", data.getStringOr("cctvcraftSourceName", ""), pos.toString());
			assertEquals(List.of(pos.getX(), 64, pos.getZ()), List.of((int) data.getDoubleOr("cctvcraftSourceX", 0), (int) data.getDoubleOr("cctvcraftSourceY", 0), (int) data.getDoubleOr("cctvcraftSourceZ", 0)));
		}
	}
}
