// Stand-in for Minecraft's AbstractContainerMenu (not the real class): a menu's slots, the stack carried on
// the cursor and a left/right click on a slot.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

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
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int slotId) {
		return slots.get(slotId);
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/** The usual check of block-bound menus: the block is still there and the player is within reach. */
	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).getBlock() == block && player.canInteractWithBlock(pos, 4.0), true);
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	/** A click on a slot: PICKUP with button 0 (whole stack) or 1 (half / one item), or QUICK_MOVE. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		Slot slot = getSlot(slotId);
		if (clickType == ClickType.QUICK_MOVE) {
			quickMoveStack(player, slotId);
			return;
		}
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

	/** Puts a stack the server sent into a slot (client side). */
	public void setItem(int slotId, int stateId, ItemStack stack) {
		getSlot(slotId).set(stack);
	}

	/** Moves the stack into the slots from start (inclusive) to end: onto equal stacks first, then into one empty slot. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverseDirection) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
				Slot slot = slots.get(reverseDirection ? end - 1 - k : start + k);
				ItemStack current = slot.getItem();
				if (pass == 0 && !current.isEmpty() && ItemStack.isSameItemSameComponents(stack, current)) {
					int count = Math.min(stack.getCount(), slot.getMaxStackSize(current) - current.getCount());
					if (count > 0) {
						stack.shrink(count);
						current.grow(count);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && current.isEmpty() && slot.mayPlace(stack)) {
					slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
					return true;
				}
			}
		}
		return moved;
	}

	/** Called when the menu closes; a stack still on the cursor goes back to the player's inventory. */
	public void removed(Player player) {
		if (!carried.isEmpty() && !player.level().isClientSide())
			player.getInventory().add(carried);
		carried = ItemStack.EMPTY;
	}
}
