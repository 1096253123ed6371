// Stand-in for NeoForge's payload channel (not real code): payloads are encoded with their type's STREAM_CODEC when sent,
// queued, and decoded and handled on the other side when that side ticks (Host: server tick runs runServerbound(),
// client tick runs runClientbound()).
package standin;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class Payloads {
	private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	/** A payload (id and bytes), or a game packet (open screen, container click/close) handled by its action. */
	private record Packet(Player receiver, ResourceLocation id, ByteBuf bytes, Runnable action) {
	}

	private static final Map<ResourceLocation, Registration<?>> REGISTERED = new LinkedHashMap<>();
	private static final Map<PacketFlow, Deque<Packet>> QUEUES = Map.of(PacketFlow.SERVERBOUND, new ArrayDeque<>(), PacketFlow.CLIENTBOUND, new ArrayDeque<>());

	public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		if (REGISTERED.putIfAbsent(type.id(), new Registration<>(codec, handler)) != null)
			throw new IllegalStateException("Payload " + type.id() + " is already registered");
	}

	/** The registered payload ids, in registration order. */
	public static Iterable<ResourceLocation> ids() {
		return REGISTERED.keySet();
	}

	/** Drops what is queued by the last host; Host.start() calls it. */
	public static void reset() {
		QUEUES.values().forEach(Deque::clear);
	}

	@SuppressWarnings("unchecked")
	public static void send(Player sender, PacketFlow flow, CustomPacketPayload payload) {
		Registration<CustomPacketPayload> registration = (Registration<CustomPacketPayload>) REGISTERED.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Attempted to send unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), sender.registryAccess());
		registration.codec().encode(buffer, payload);
		Player receiver = flow == PacketFlow.CLIENTBOUND ? Host.current().client((ServerPlayer) sender) : Host.current().server(sender);
		QUEUES.get(flow).add(new Packet(receiver, payload.type().id(), buffer.unwrap(), null));
	}

	/** A game packet (STUB-CLIENT's menus), queued in order with the payloads; the receiving side runs the action. */
	public static void sendPacket(Player receiver, PacketFlow flow, Runnable action) {
		QUEUES.get(flow).add(new Packet(receiver, null, null, action));
	}

	public static void runServerbound() {
		run(PacketFlow.SERVERBOUND);
	}

	public static void runClientbound() {
		run(PacketFlow.CLIENTBOUND);
	}

	private static void run(PacketFlow flow) {
		Deque<Packet> queue = QUEUES.get(flow);
		for (int n = queue.size(); n > 0; n--) {
			Packet packet = queue.poll();
			Runnable work = packet.action() != null ? packet.action() : () -> handle(packet, flow);
			// A client side runs with its client current, as Minecraft.getInstance() is there.
			if (packet.receiver() instanceof LocalPlayer client)
				client.minecraft.runAs(work);
			else
				work.run();
		}
	}

	@SuppressWarnings("unchecked")
	private static void handle(Packet packet, PacketFlow flow) {
		Registration<CustomPacketPayload> registration = (Registration<CustomPacketPayload>) REGISTERED.get(packet.id());
		CustomPacketPayload payload = registration.codec().decode(new RegistryFriendlyByteBuf(packet.bytes(), packet.receiver().registryAccess()));
		registration.handler().handle(payload, new IPayloadContext() {
			@Override
			public Connection connection() {
				return new Connection();
			}

			@Override
			public Player player() {
				return packet.receiver();
			}

			@Override
			public PacketFlow flow() {
				return flow;
			}

			@Override
			public CompletableFuture<Void> enqueueWork(Runnable task) {
				try {
					task.run();
					return CompletableFuture.completedFuture(null);
				} catch (RuntimeException e) {
					return CompletableFuture.failedFuture(e);
				}
			}
		});
	}
}
