// Stand-in for Minecraft's PlayerInfo (not the real class): a player as the client's player list knows it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	private GameType gameMode = GameType.SURVIVAL;

	public GameType getGameMode() {
		return gameMode;
	}

	protected void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}
}
