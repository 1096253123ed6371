// Stand-in for Minecraft's AbstractContainerMenu (not the real class): a menu's slots, the stack carried on
// the cursor and a left/right click on a slot.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int slotId) {
		return slots.get(slotId);
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	/** A PICKUP click on a slot, with button 0 (whole stack) or 1 (half / one item). */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		Slot slot = getSlot(slotId);
		ItemStack inSlot = slot.getItem();
		if (carried.isEmpty()) {
			if (!inSlot.isEmpty() && slot.mayPickup(player)) {
				carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
				slot.onTake(player, carried);
			}
		} else if (slot.mayPlace(carried)) {
			if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried))
				carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
			else if (slot.mayPickup(player) && carried.getCount() <= slot.getMaxStackSize(carried)) {
				slot.setByPlayer(carried);
				carried = inSlot;
			}
		}
	}

	/** Called when the menu closes; a stack still on the cursor goes back to the player's inventory. */
	public void removed(Player player) {
		if (!carried.isEmpty() && !player.level().isClientSide())
			player.getInventory().add(carried);
		carried = ItemStack.EMPTY;
	}
}
