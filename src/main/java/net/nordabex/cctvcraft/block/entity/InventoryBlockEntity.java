package net.nordabex.cctvcraft.block.entity;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * A device with an inventory. Two handlers share the same stacks: the inventory itself, for menus,
 * procedures and saving, and the one automation gets from a side, which asks the given conditions
 * before it inserts or extracts. Both hand out the live stacks, so a stack changed in place is
 * changed in the block.
 */
public class InventoryBlockEntity extends DeviceBlockEntity {
	private final NonNullList<ItemStack> stacks;
	private final ItemStackHandler inventory;
	private final ItemStackHandler automation;

	public InventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size, BooleanSupplier canInsert, BooleanSupplier canExtract) {
		super(type, pos, state);
		stacks = NonNullList.withSize(size, ItemStack.EMPTY);
		inventory = new Slots();
		automation = new Slots() {
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return canInsert.getAsBoolean() ? super.insertItem(slot, stack, simulate) : stack;
			}

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) {
				return canExtract.getAsBoolean() ? super.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
			}
		};
	}

	/** A handler over this block's stacks that marks the block changed when a slot changes. */
	private class Slots extends ItemStackHandler {
		Slots() {
			super(InventoryBlockEntity.this.stacks);
		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
		}
	}

	/**
	 * The handler for a capability query: the inventory itself when no side is given, else the
	 * one that asks the automation conditions.
	 */
	public ItemStackHandler getItemHandler(Direction side) {
		return side == null ? inventory : automation;
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		ContainerHelper.saveAllItems(output, stacks);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		// Only non-empty slots are saved, so every slot is emptied first: a client copy loading
		// an update then also loses the stacks taken out on the server.
		super.loadAdditional(input);
		stacks.clear();
		ContainerHelper.loadAllItems(input, stacks);
	}
}
