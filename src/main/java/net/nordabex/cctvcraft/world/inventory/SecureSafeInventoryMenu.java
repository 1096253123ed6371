package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

/**
 * The safe's 27 slots in three rows of nine, bound to the safe's item handler, then the player's
 * inventory.
 */
public class SecureSafeInventoryMenu extends BlockPosMenu {
	public SecureSafeInventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.SECURE_SAFE_INVENTORY.get(), id, inv, extraData);
		IItemHandler internal = world.getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(x, y, z), null);
		for (int i = 0; i < 27; i++)
			this.addSlot(new SlotItemHandler(internal, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		addPlayerInventory(inv);
	}
}
