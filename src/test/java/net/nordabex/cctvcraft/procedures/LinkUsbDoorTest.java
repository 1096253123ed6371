package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

class LinkUsbDoorTest {
	/** A link USB used on either half of Alice's secure door records the door at its lower half. */
	@Test
	void linkUsbRecordsASecureDoorByEitherHalf() {
		MonitorRig rig = new MonitorRig();
		BlockPos door = new BlockPos(0, 64, -3);
		rig.place(door, CctvcraftModBlocks.SECURE_IRON_DOOR.get());
		for (BlockPos half : new BlockPos[] { door, door.above() }) {
			// Past the 20-tick cooldown of the rig's own link USB use.
			rig.host.tick(20);
			CompoundTag data = rig.use(new ItemStack(CctvcraftModItems.LINK_USB.get()), half).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
			assertEquals("Secure Iron Door", data.getStringOr(NBTNameSourceNameProcedure.execute(), ""));
			assertEquals(64, data.getDoubleOr(NBTNameSourceYProcedure.execute(), 0));
		}
	}
}
