// Stand-in for Minecraft's BlockBehaviour (not the real class): only what cctvcraft calls.
package net.minecraft.world.level.block.state;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/** The overridable behaviour of a block; BlockState calls it. No shapes, light or physics in the stand-in. */
public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
		Objects.requireNonNull(properties.id, "Block id not set");
	}

	/** An item in hand used on the block; TRY_WITH_EMPTY_HAND goes on to useWithoutItem. */
	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.TRY_WITH_EMPTY_HAND;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** A scheduled tick (Level.scheduleTick) coming due. */
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	public static class Properties {
		ResourceKey<Block> id;

		public static Properties of() {
			return new Properties();
		}

		/** Stand-in access to the id given with setId. */
		public ResourceKey<Block> getId() {
			return id;
		}

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}
	}
}
