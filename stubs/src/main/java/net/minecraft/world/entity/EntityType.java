// Stand-in for Minecraft's EntityType (not the real class): only what cctvcraft calls.
package net.minecraft.world.entity;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).build(key("player"));
	public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build(key("item"));
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final ResourceKey<EntityType<?>> id;

	private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, ResourceKey<EntityType<?>> id) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
		this.id = id;
	}

	private static ResourceKey<EntityType<?>> key(String name) {
		return ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name));
	}

	@Nullable
	public T create(Level level, EntitySpawnReason reason) {
		return factory.create(this, level);
	}

	/** Makes the entity at the bottom centre of the block and adds it to the level. */
	@Nullable
	public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
		T entity = create(level, reason);
		if (entity == null)
			return null;
		entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		level.addFreshEntity(entity);
		return entity;
	}

	public MobCategory getCategory() {
		return category;
	}

	public EntityDimensions getDimensions() {
		return dimensions;
	}

	public String getDescriptionId() {
		return "entity." + id.location().getNamespace() + "." + id.location().getPath();
	}

	@Override
	public String toString() {
		return id.location().toString();
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>((type, level) -> null, category);
		}

		public Builder<T> sized(float width, float height) {
			dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		public EntityType<T> build(ResourceKey<EntityType<?>> id) {
			return new EntityType<>(factory, category, dimensions, Objects.requireNonNull(id, "Entity id not set"));
		}
	}
}
