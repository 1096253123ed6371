// Stand-in for Minecraft's MinecraftServer (not the real class): only what cctvcraft calls.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import standin.Payloads;

/** One server with the overworld; the host drives its ticks. */
public class MinecraftServer {
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final PlayerList playerList = new PlayerList();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private int tickCount;

	public MinecraftServer() {
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Collection<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	public int getTickCount() {
		return tickCount;
	}

	/** The payloads the clients sent, then one tick: ServerTickEvent.Pre, each level, ServerTickEvent.Post. */
	public void tickServer(BooleanSupplier haveTime) {
		Payloads.runServerbound();
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(haveTime, this));
		for (ServerLevel level : levels.values())
			level.tick(haveTime);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(haveTime, this));
	}
}
