// Stand-in for Minecraft's ServerLevel (not the real class): only what cctvcraft calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final Set<BlockPos> changedBlocks = new LinkedHashSet<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(false, dimension);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ServerPlayer> players() {
		return (List<ServerPlayer>) super.players();
	}

	@Override
	protected void blockChanged(BlockPos pos) {
		changedBlocks.add(pos);
	}

	/** Stand-in: the positions changed for the clients since the last call (the game sends them at the end of a tick). */
	public List<BlockPos> takeChangedBlocks() {
		List<BlockPos> changed = new ArrayList<>(changedBlocks);
		changedBlocks.clear();
		return changed;
	}
}
