// Stand-in for Minecraft's PlayerInfo (not the real class): a player as the client's player list knows it.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	private final GameProfile profile;
	private GameType gameMode = GameType.SURVIVAL;

	public PlayerInfo(GameProfile profile) {
		this.profile = profile;
	}

	public GameProfile getProfile() {
		return profile;
	}

	public GameType getGameMode() {
		return gameMode;
	}

	protected void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}
}
