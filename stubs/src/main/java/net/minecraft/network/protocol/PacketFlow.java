// Stand-in for Minecraft's PacketFlow (not the real enum): the direction a packet travels.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
