// Stand-in for Minecraft's MinecraftServer (not the real class): only what cctvcraft calls.
package net.minecraft.server;

import net.minecraft.commands.Commands;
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
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);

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
		return overworld;
	}

	/** The payloads the clients sent, then one tick: ServerTickEvent.Pre, the level, ServerTickEvent.Post. */
	public void tickServer() {
		Payloads.runServerbound();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre());
		overworld.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
	}
}
