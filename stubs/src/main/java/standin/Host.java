// Stand-in for the game itself (not real code): the driver tests and runs use. One server with the overworld, players
// that join with a client twin (its own player object in the client's level), what a player does, and ticks.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class Host {
	/** A played sound; clientSide when the client's level played it. */
	public record Sound(ResourceLocation sound, double x, double y, double z, SoundSource source, float volume, float pitch, boolean clientSide) {
	}

	private static Host current;
	private final MinecraftServer server = new MinecraftServer();
	private final Level clientLevel = new Level(true, Level.OVERWORLD) {
		@Override
		protected void tickPlayer(Player player) {
			((LocalPlayer) player).minecraft.runAs(player::tick);
		}
	};
	private final Map<ServerPlayer, LocalPlayer> twins = new LinkedHashMap<>();
	private final Map<String, CompoundTag> savedPlayers = new HashMap<>();
	private final List<String> commands = new ArrayList<>(), messages = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();

	private Host() {
	}

	/** A fresh server, overworld and client level; the mod is loaded once per JVM. */
	public static Host start() {
		current = new Host();
		ModLoader.load();
		Payloads.reset();
		return current;
	}

	/** The last started host. */
	public static Host current() {
		return current;
	}

	/**
	 * Logs a player in (offline UUID from the name, at 0.5 64 0.5, or as saved when it left), with its client twin,
	 * and fires PlayerLoggedInEvent.
	 */
	public ServerPlayer join(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		ServerPlayer player = new ServerPlayer(server, level(), profile);
		player.setPos(0.5, 64, 0.5);
		CompoundTag saved = savedPlayers.remove(name);
		if (saved != null)
			player.load(TagValueInput.create(ProblemReporter.DISCARDING, RegistryAccess.EMPTY, saved));
		add(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		broadcastChanges();
		return player;
	}

	/** Logs the player out (PlayerLoggedOutEvent) and keeps its saved data for its next join. */
	public void leave(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		TagValueOutput output = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
		player.saveWithoutId(output);
		savedPlayers.put(player.getGameProfile().getName(), output.buildResult());
		remove(player);
	}

	/**
	 * The player comes back as a new player object, as after death (wasDeath) or on leaving the End: the game mode
	 * carries over, everything else only when not a death; then PlayerEvent.Clone and PlayerRespawnEvent fire.
	 * The client gets a new twin too.
	 */
	public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
		ServerPlayer player = new ServerPlayer(server, level(), old.getGameProfile());
		player.setPos(0.5, 64, 0.5);
		if (!wasDeath) {
			TagValueOutput output = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
			old.saveWithoutId(output);
			player.load(TagValueInput.create(ProblemReporter.DISCARDING, RegistryAccess.EMPTY, output.buildResult()));
		}
		player.gameMode.changeGameModeForPlayer(old.gameMode());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
		remove(old);
		add(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		broadcastChanges();
		return player;
	}

	private void add(ServerPlayer player) {
		LocalPlayer twin = new LocalPlayer(clientLevel, player.getGameProfile());
		twin.setPos(player.getX(), player.getY(), player.getZ());
		twins.put(player, twin);
		server.getPlayerList().getPlayers().add(player);
		level().addFreshEntity(player);
		clientLevel.addFreshEntity(twin);
		Menus.sendPlayerInfo(server);
	}

	private void remove(ServerPlayer player) {
		server.getPlayerList().getPlayers().remove(player);
		level().removePlayerImmediately(player);
		clientLevel.removePlayerImmediately(twins.remove(player));
	}

	/** The client twin of a server player, or null. */
	public LocalPlayer client(ServerPlayer player) {
		return twins.get(player);
	}

	/** The server player of a client twin, or null. */
	public ServerPlayer server(Player clientPlayer) {
		return twins.entrySet().stream().filter(e -> e.getValue() == clientPlayer).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerLevel level() {
		return server.overworld();
	}

	public Level clientLevel() {
		return clientLevel;
	}

	/** Every command line the server was given, run or not. */
	public List<String> commands() {
		return commands;
	}

	public List<Sound> sounds() {
		return sounds;
	}

	/** Every message shown to a player ("Name: text"). */
	public List<String> messages() {
		return messages;
	}

	/**
	 * A server tick (the payloads the clients sent, ServerTickEvent, scheduled block ticks, entities, players with their
	 * tick events, block entity tickers), the changes sent to the clients, then a client tick (the payloads the server
	 * sent, ClientTickEvent.Pre, the client level, ClientTickEvent.Post for each client).
	 */
	public void tick() {
		server.tickServer();
		broadcastChanges();
		Payloads.runClientbound();
		for (LocalPlayer twin : List.copyOf(twins.values()))
			twin.minecraft.runAs(() -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre()));
		clientLevel.tick();
		for (LocalPlayer twin : List.copyOf(twins.values()))
			twin.minecraft.runAs(() -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()));
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	/**
	 * The player right-clicks the face of a block with its main hand, as the server handles it: RightClickBlock
	 * fires; unless cancelled, the block's useItemOn (then useWithoutItem; nobody sneaks in the stand-in); if the
	 * block did not take the click, the held item's useOn (a BlockItem places its block there).
	 */
	public InteractionResult rightClickBlock(ServerPlayer player, BlockPos pos, Direction face) {
		InteractionResult result = useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(face, pos));
		broadcastChanges();
		return result;
	}

	private InteractionResult useItemOn(ServerPlayer player, InteractionHand hand, BlockHitResult hit) {
		Level level = player.level();
		if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos())).isCanceled())
			return InteractionResult.PASS;
		if (player.gameMode() == GameType.SPECTATOR)
			return InteractionResult.PASS;
		ItemStack stack = player.getItemInHand(hand);
		BlockState state = level.getBlockState(hit.getBlockPos());
		InteractionResult result = state.useItemOn(stack, level, player, hand, hit);
		if (result.consumesAction())
			return result;
		if (result instanceof InteractionResult.TryEmptyHandInteraction) {
			result = state.useWithoutItem(level, player, hit);
			if (result.consumesAction())
				return result;
		}
		if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack))
			return InteractionResult.PASS;
		int count = stack.getCount();
		result = stack.useOn(new UseOnContext(player, hand, hit));
		if (player.hasInfiniteMaterials())
			stack.setCount(count);
		return result;
	}

	/** The player uses the main-hand item in the air, as the server handles it. */
	public InteractionResult useItem(ServerPlayer player) {
		InteractionHand hand = InteractionHand.MAIN_HAND;
		ItemStack stack = player.getItemInHand(hand);
		if (player.gameMode() == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack))
			return InteractionResult.PASS;
		int count = stack.getCount(), damage = stack.getDamageValue();
		InteractionResult result = stack.use(player.level(), player, hand);
		ItemStack after = player.getItemInHand(hand);
		if (player.hasInfiniteMaterials() && after != ItemStack.EMPTY) {
			after.setCount(count);
			if (after.isDamageableItem())
				after.setDamageValue(damage);
		}
		if (after.isEmpty())
			player.setItemInHand(hand, ItemStack.EMPTY);
		broadcastChanges();
		return result;
	}

	/**
	 * What the game sends its clients at the end of a tick: each changed block (flag 2, sendBlockUpdated) with its
	 * block entity's update tag, which the client's block entity loads, and the players' inventories.
	 */
	private void broadcastChanges() {
		for (BlockPos pos : level().takeChangedBlocks()) {
			clientLevel.setBlock(pos, level().getBlockState(pos), 0);
			BlockEntity serverBe = level().getBlockEntity(pos), clientBe = clientLevel.getBlockEntity(pos);
			if (serverBe != null && clientBe != null) {
				CompoundTag tag = serverBe.getUpdateTag(RegistryAccess.EMPTY);
				if (!tag.isEmpty())
					clientBe.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, RegistryAccess.EMPTY, tag));
			}
		}
		twins.forEach((player, twin) -> {
			for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
				ItemStack s = player.getInventory().getItem(i), c = twin.getInventory().getItem(i);
				if (s.getCount() != c.getCount() || !ItemStack.isSameItemSameComponents(s, c))
					twin.getInventory().setItem(i, s.copy());
			}
			twin.getInventory().setSelectedSlot(player.getInventory().getSelectedSlot());
			// The open menu's slots, as the game's broadcastChanges sends them.
			if (player.containerMenu != null && twin.containerMenu != null && player.containerMenu.containerId == twin.containerMenu.containerId)
				for (int i = 0; i < player.containerMenu.slots.size(); i++) {
					ItemStack s = player.containerMenu.getSlot(i).getItem(), c = twin.containerMenu.getSlot(i).getItem();
					if (s.getCount() != c.getCount() || !ItemStack.isSameItemSameComponents(s, c))
						twin.containerMenu.getSlot(i).set(s.copy());
				}
		});
	}

	// --- the screen half (standin.Menus, STUB-CLIENT) ---

	public Screen screen(ServerPlayer player) {
		return Menus.screen(player);
	}

	public boolean click(ServerPlayer player, String widgetField) {
		return Menus.click(player, widgetField);
	}

	public void type(ServerPlayer player, String editBoxField, String text) {
		Menus.type(player, editBoxField, text);
	}

	public GuiGraphics draws(ServerPlayer player) {
		return Menus.draws(player);
	}

	public GuiGraphics draws(ServerPlayer player, String widgetField) {
		return Menus.draws(player, widgetField);
	}

	public void pressKey(ServerPlayer player, String keyMapping) {
		Menus.pressKey(player, keyMapping);
	}

	public boolean pressKey(ServerPlayer player, int keyCode) {
		return Menus.pressKey(player, keyCode);
	}

	public void moveToSlot(ServerPlayer player, int slot, ItemStack stack) {
		Menus.moveToSlot(player, slot, stack);
	}
}
