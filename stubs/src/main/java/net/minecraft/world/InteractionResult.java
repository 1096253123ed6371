// Stand-in for Minecraft's InteractionResult (not the real class): only what cctvcraft calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public sealed interface InteractionResult permits InteractionResult.Success, InteractionResult.Fail, InteractionResult.Pass, InteractionResult.TryEmptyHandInteraction {
	Success SUCCESS = new Success(null);
	Success SUCCESS_SERVER = new Success(null);
	Success CONSUME = new Success(null);
	Fail FAIL = new Fail();
	Pass PASS = new Pass();
	TryEmptyHandInteraction TRY_WITH_EMPTY_HAND = new TryEmptyHandInteraction();

	default boolean consumesAction() {
		return false;
	}

	/** heldItemTransformedTo: the stack that replaces the one in hand, or null to keep it. */
	record Success(@Nullable ItemStack heldItemTransformedTo) implements InteractionResult {
		public Success heldItemTransformedTo(ItemStack stack) {
			return new Success(stack);
		}

		@Override
		public boolean consumesAction() {
			return true;
		}
	}

	record Fail() implements InteractionResult {
		@Override
		public boolean consumesAction() {
			return true;
		}
	}

	record Pass() implements InteractionResult {
	}

	record TryEmptyHandInteraction() implements InteractionResult {
	}
}
