// Stand-in for Minecraft's Connection (not the real class): one side's end of a player's link. There is no real link
// here, so a disconnect ends nothing.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	public void disconnect(Component reason) {
	}
}
