// Stand-in for Minecraft's ServerPlayer (not the real class): only what cctvcraft calls.
package net.minecraft.server.level;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import standin.Host;
import standin.Menus;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) super.level();
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	@Override
	public GameType gameMode() {
		return gameMode.getGameModeForPlayer();
	}

	/** False when the player already has that mode; else the mode and its abilities change and the client is told. */
	public boolean setGameMode(GameType mode) {
		if (!gameMode.changeGameModeForPlayer(mode))
			return false;
		Menus.sendPlayerInfo(server);
		onUpdateAbilities();
		return true;
	}

	/** Sends the abilities to the client twin. */
	@Override
	public void onUpdateAbilities() {
		Player client = Host.current().client(this);
		if (client != null) {
			client.getAbilities().flying = getAbilities().flying;
			client.getAbilities().mayfly = getAbilities().mayfly;
			client.getAbilities().instabuild = getAbilities().instabuild;
			client.getAbilities().invulnerable = getAbilities().invulnerable;
			client.getAbilities().mayBuild = getAbilities().mayBuild;
		}
	}

	@Override
	public void teleportTo(double x, double y, double z) {
		connection.teleport(x, y, z, getYRot(), getXRot());
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return Menus.open(this, provider, pos);
	}

	@Override
	public void closeContainer() {
		Menus.close(this);
	}

	/** The open menu closes when it is no longer valid for the player (out of reach, block gone). */
	@Override
	public void tick() {
		super.tick();
		if (containerMenu != null && !containerMenu.stillValid(this))
			closeContainer();
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("playerGameType", gameMode().getId());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		gameMode.changeGameModeForPlayer(GameType.values()[input.getIntOr("playerGameType", 0)]);
	}
}
