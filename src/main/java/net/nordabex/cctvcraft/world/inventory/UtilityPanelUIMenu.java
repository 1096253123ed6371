package net.nordabex.cctvcraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;
import net.nordabex.cctvcraft.network.UtilityPanelUISlotMessage;

/**
 * The panel's 17 slots, bound to the panel's own item handler, then the player's inventory. Slot 0
 * holds the chip; slots 1 to 16 hold the USBs in the four rows that UtilityPanelUIScreen locks by
 * chip class.
 */
public class UtilityPanelUIMenu extends BlockPosMenu {
	public UtilityPanelUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.UTILITY_PANEL_UI.get(), id, inv, extraData);
		IItemHandler internal = world.getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(x, y, z), null);
		// The chip sits in the free gap under the status icon.
		this.addSlot(new SlotItemHandler(internal, 0, 80, 53));
		// Rows of four: C (1-4) at x 8 and B (5-8) at x 98 on y 35, A (9-12) and S (13-16) below
		// them on y 53, each one pixel inside its lock overlay.
		for (int i = 1; i <= 16; i++) {
			int group = (i - 1) / 4;
			final int slot = i;
			this.addSlot(new SlotItemHandler(internal, i, 8 + (group % 2) * 90 + (i - 1) % 4 * 18, 35 + group / 2 * 18) {
				@Override
				public void setChanged() {
					super.setChanged();
					slotChanged(slot);
				}
			});
		}
		addPlayerInventory(inv);
	}

	/**
	 * A change made on the client goes to the server as change type 0 and runs the same handler
	 * locally, as UtilityPanelUISlotMessage expects; the server's own slot updates send nothing.
	 */
	private void slotChanged(int slot) {
		if (world.isClientSide()) {
			ClientPacketDistributor.sendToServer(new UtilityPanelUISlotMessage(slot, x, y, z, 0, 0));
			UtilityPanelUISlotMessage.handleSlotAction(entity, slot, 0, 0, x, y, z);
		}
	}
}
