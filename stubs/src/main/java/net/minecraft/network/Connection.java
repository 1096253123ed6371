// Stand-in for Minecraft's Connection (not the real class): one side's end of a player's link; disconnect ends it with a reason.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	private Component disconnectedReason;

	public void disconnect(Component reason) {
		this.disconnectedReason = reason;
	}

	public boolean isConnected() {
		return disconnectedReason == null;
	}

	public Component getDisconnectedReason() {
		return disconnectedReason;
	}
}
