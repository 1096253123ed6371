// Stand-in for Minecraft's LocalPlayer (not the real class): the client twin of a player, with its own client.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import standin.Menus;

public class LocalPlayer extends Player {
	public final Minecraft minecraft = new Minecraft();

	public LocalPlayer(Level level, GameProfile profile) {
		super(level, profile);
		minecraft.player = this;
	}

	/** As the client knows it: from its player list. */
	@Override
	public GameType gameMode() {
		PlayerInfo info = minecraft.getConnection().getPlayerInfo(getUUID());
		return info == null ? null : info.getGameMode();
	}

	/** Tells the server the container is closed, then closes it here. */
	@Override
	public void closeContainer() {
		Menus.closeFromClient(this);
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.closeContainer();
		minecraft.setScreen(null);
	}
}
