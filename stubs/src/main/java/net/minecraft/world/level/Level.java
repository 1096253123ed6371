// Stand-in for Minecraft's Level (not the real class): only what cctvcraft calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import standin.Host;

/**
 * Blocks, block entities and entities of one dimension; air everywhere not set, every chunk loaded. The server level
 * and the client's copy are both Levels; the client one learns of changes only as the host sends them.
 */
public abstract class Level implements LevelAccessor, ILevelExtension {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")),
			ResourceLocation.withDefaultNamespace("overworld"));
	private final boolean clientSide;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private final RandomSource random = new RandomSource() {
	};
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private long gameTime, tickOrder;

	private record ScheduledTick(BlockPos pos, Block block, long triggerTick, long order) {
	}

	protected Level(boolean clientSide, ResourceKey<Level> dimension) {
		this.clientSide = clientSide;
		this.dimension = dimension;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	@Nullable
	public MinecraftServer getServer() {
		return null;
	}

	public boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Sets the state; a changed block drops its block entity, and a block with one gets a new one
	 * from newBlockEntity. The server runs onPlace; flag 2 marks the position for the clients.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		BlockEntity be = blockEntities.get(pos);
		if (be != null && (old.getBlock() != state.getBlock() || !state.hasBlockEntity())) {
			removeBlockEntity(pos);
			be = null;
		}
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			if (be == null) {
				BlockEntity created = entityBlock.newBlockEntity(pos, state);
				if (created != null)
					setBlockEntity(created);
			} else
				be.setBlockState(state);
		}
		if (!clientSide)
			state.onPlace(this, pos, old, false);
		if ((flags & 2) != 0)
			blockChanged(pos);
		return true;
	}

	/** A change the clients must learn of (the server level collects these). */
	protected void blockChanged(BlockPos pos) {
	}

	/** Sends the block, and its block entity's update tag, to the clients. */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		blockChanged(pos);
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity be) {
		removeBlockEntity(be.getBlockPos());
		blockEntities.put(be.getBlockPos(), be);
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null)
			be.setRemoved();
	}

	@Override
	public List<? extends Player> players() {
		return players;
	}

	/** Players join the player list, other entities the entity list. */
	public boolean addFreshEntity(Entity entity) {
		if (entity instanceof Player player)
			players.add(player);
		else
			entities.add(entity);
		return true;
	}

	public void removePlayerImmediately(Player player) {
		players.remove(player);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
		return Stream.concat(players.stream(), entities.stream()).filter(e -> clazz.isInstance(e) && e.getBoundingBox().intersects(area)).map(clazz::cast)
				.filter(filter).toList();
	}

	/** The block's tick() runs after that many level ticks, if the block is still there. */
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		if (!clientSide && scheduledTicks.stream().noneMatch(t -> t.pos.equals(pos) && t.block == block))
			scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay, tickOrder++));
	}

	public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	/** Played sounds are kept in the host's list, with the side that played them. */
	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Host.current().sounds().add(new Host.Sound(sound.location(), x, y, z, source, volume, pitch, clientSide));
	}

	protected void tickPlayer(Player player) {
		player.tick();
	}

	/**
	 * One tick of the level: the clock, due scheduled block ticks (server), the entities, the players, then the
	 * tickers of the block entities.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void tick() {
		gameTime++;
		List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.triggerTick <= gameTime).sorted(Comparator.comparingLong(ScheduledTick::triggerTick).thenComparingLong(ScheduledTick::order))
				.toList();
		scheduledTicks.removeAll(due);
		for (ScheduledTick t : due) {
			BlockState state = getBlockState(t.pos);
			if (state.is(t.block))
				state.tick((ServerLevel) this, t.pos, random);
		}
		for (Entity e : new ArrayList<>(entities))
			e.tick();
		for (Player p : new ArrayList<>(players))
			tickPlayer(p);
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			BlockState state = getBlockState(be.getBlockPos());
			if (!be.isRemoved() && state.getBlock() instanceof EntityBlock entityBlock) {
				BlockEntityTicker ticker = entityBlock.getTicker(this, state, (BlockEntityType) be.getType());
				if (ticker != null)
					ticker.tick(this, be.getBlockPos(), state, be);
			}
		}
	}
}
