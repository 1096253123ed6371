/*
 * Sets up the mod at load, relays its network messages and runs delayed server work. The
 * constructor subscribes the instance to the game bus so that tick receives server ticks, hooks
 * registerNetworking onto the mod bus and registers every deferred register. addNetworkMessage
 * fills MESSAGES, and registerNetworking later hands each entry to the payload registrar.
 * queueServerWork adds counted entries to workQueue, and tick counts them down once per server
 * tick and runs each one when its count reaches zero.
 */
package net.nordabex.cctvcraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModEntities;
import net.nordabex.cctvcraft.init.CctvcraftModItems;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;
import net.nordabex.cctvcraft.init.CctvcraftModSounds;
import net.nordabex.cctvcraft.init.CctvcraftModTabs;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;

@Mod("cctvcraft")
public class CctvcraftMod {
	public static final Logger LOGGER = LogManager.getLogger(CctvcraftMod.class);
	public static final String MODID = "cctvcraft";

	/**
	 * Each deferred register of the mod is registered on the mod bus here, so that its entries are
	 * created when the registries fill.
	 */
	public CctvcraftMod(IEventBus modEventBus, ModContainer modContainer) {
		// Without this registration the @SubscribeEvent tick method never fires, and queued work
		// would never run.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		CctvcraftModSounds.REGISTRY.register(modEventBus);
		CctvcraftModBlocks.REGISTRY.register(modEventBus);
		CctvcraftModItems.REGISTRY.register(modEventBus);
		CctvcraftModBlockEntities.REGISTRY.register(modEventBus);
		CctvcraftModTabs.REGISTRY.register(modEventBus);
		CctvcraftModVariables.ATTACHMENT_TYPES.register(modEventBus);
		CctvcraftModEntities.REGISTRY.register(modEventBus);
		CctvcraftModMenus.REGISTRY.register(modEventBus);
	}

	/**
	 * Pairs the codec with the handler for one payload type until the registrar takes them.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Insertion order is kept, so payloads reach the registrar in the order they were added.
	 * Adding the same type again replaces its earlier pair.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new LinkedHashMap<>();

	/**
	 * Called from common setup handlers; the messages collected here reach the payload registrar
	 * when the payload handlers are registered, which happens after common setup.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts join each wildcard entry's codec and handler back to one type. Every
		// message is registered for both directions.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
	}

	private static final class Work {
		final Runnable action;
		/**
		 * Ticks left before the action runs. Only tick changes it.
		 */
		int ticks;

		Work(Runnable action, int ticks) {
			this.action = action;
			this.ticks = ticks;
		}
	}

	/**
	 * A concurrent queue lets work be added while tick walks it, including by an action that tick
	 * is running.
	 */
	private static final ConcurrentLinkedQueue<Work> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action on the server once the given number of server ticks has passed, at the end
	 * of that tick.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// The count must be at least 1, because tick decrements before it checks. A count of 1
		// runs at the end of the next server tick, and 20 runs twenty ticks later.
		workQueue.add(new Work(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due work is gathered first and run after the walk, so work that an action queues is not
		// counted down in the same tick.
		List<Work> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.ticks--;
			// The check is for exactly zero, so each entry is picked once, on the tick its count
			// lands there.
			if (work.ticks == 0)
				actions.add(work);
		});
		actions.forEach(work -> work.action.run());
		// Work has no equals of its own, so only these exact entries leave the queue. Work queued
		// meanwhile stays.
		workQueue.removeAll(actions);
	}
}
