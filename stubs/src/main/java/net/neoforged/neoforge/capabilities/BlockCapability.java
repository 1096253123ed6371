// Stand-in for NeoForge's BlockCapability (not the real class): a capability of block entities, with the providers
// registered per block entity type by RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockCapability<T, C> {
	private final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

	public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
		return new BlockCapability<>();
	}

	void register(BlockEntityType<?> type, ICapabilityProvider<BlockEntity, C, T> provider) {
		providers.put(type, provider);
	}

	/** What the provider registered for the block entity's type gives, or null without block entity or provider. */
	@Nullable
	public T getCapability(@Nullable BlockEntity blockEntity, C context) {
		ICapabilityProvider<BlockEntity, C, T> provider = blockEntity == null ? null : providers.get(blockEntity.getType());
		return provider == null ? null : provider.getCapability(blockEntity, context);
	}
}
