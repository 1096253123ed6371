package net.nordabex.cctvcraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * What the screens' button messages share: a button id and the menu position, and the way the
 * server takes them, as UtilityPanelUISlotMessage does for slots.
 */
public interface ButtonMessage extends CustomPacketPayload {
	int buttonID();

	int x();

	int y();

	int z();

	interface Factory<T extends ButtonMessage> {
		T create(int buttonID, int x, int y, int z);
	}

	/**
	 * Four ints of 4 bytes each, read back in the order they are written.
	 */
	static <T extends ButtonMessage> StreamCodec<RegistryFriendlyByteBuf, T> codec(Factory<T> factory) {
		return StreamCodec.of((RegistryFriendlyByteBuf buffer, T message) -> {
			buffer.writeInt(message.buttonID());
			buffer.writeInt(message.x());
			buffer.writeInt(message.y());
			buffer.writeInt(message.z());
		}, (RegistryFriendlyByteBuf buffer) -> factory.create(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));
	}

	/**
	 * A message's handleButtonAction. It runs on the server from the message and on the client
	 * straight from the screen, so each procedure keeps its world changes to the server side.
	 */
	interface Action {
		void handle(Player entity, int buttonID, int x, int y, int z);
	}

	/**
	 * The payload handler: only client-to-server messages are acted on, on the main thread, and
	 * only from a player who can still reach the menu's block; an exception disconnects the sender.
	 */
	static <T extends ButtonMessage> IPayloadHandler<T> handler(Action action) {
		return (message, context) -> {
			if (context.flow() == PacketFlow.SERVERBOUND) {
				context.enqueueWork(() -> {
					if (!context.player().canInteractWithBlock(new BlockPos(message.x(), message.y(), message.z()), 4.0))
						return;
					action.handle(context.player(), message.buttonID(), message.x(), message.y(), message.z());
				}).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		};
	}
}
