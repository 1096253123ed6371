// Stand-in for Minecraft's PlayerList (not the real class): only what cctvcraft calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

/** The players online, in order of joining. */
public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	@Nullable
	public ServerPlayer getPlayerByName(String name) {
		return players.stream().filter(p -> p.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	@Nullable
	public ServerPlayer getPlayer(UUID id) {
		return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null);
	}

	public int getPlayerCount() {
		return players.size();
	}
}
