// Stand-in (not Minecraft code): the menu/screen half of the host. Opening and closing menus on both sides as the
// game's packets do (queued in order with the payloads), and what a player does on the open screen.
package standin;

import java.lang.reflect.Field;
import java.util.OptionalInt;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public final class Menus {
	private static int containerCounter;

	/**
	 * ServerPlayer.openMenu(provider, pos): closes what is open (telling the client first when the provider asks for
	 * it), builds the server menu, and sends the client the open-screen packet: there the menu type's factory builds
	 * the client menu from the extra data (the block position), and the screen registered for the type is shown.
	 */
	public static OptionalInt open(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		if (player.containerMenu != null) {
			if (provider.shouldTriggerClientSideContainerClosingOnOpen())
				player.closeContainer();
			else
				doCloseContainer(player);
		}
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, player.getInventory(), player);
		if (menu == null)
			return OptionalInt.empty();
		player.containerMenu = menu;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.registryAccess());
		buf.writeBlockPos(pos);
		ByteBuf bytes = buf.unwrap();
		LocalPlayer client = Host.current().client(player);
		Component title = provider.getDisplayName();
		Payloads.sendPacket(client, PacketFlow.CLIENTBOUND, () -> openScreen(menu.getType(), client, menu.containerId, title, new RegistryFriendlyByteBuf(bytes, client.registryAccess())));
		return OptionalInt.of(menu.containerId);
	}

	private static <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, LocalPlayer client, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
		MenuScreens.getScreenFactory(type).ifPresent(factory -> {
			Screen screen = factory.create(type.create(containerId, client.getInventory(), extraData), client.getInventory(), title);
			client.containerMenu = ((AbstractContainerScreen<?>) screen).getMenu();
			client.minecraft.setScreen(screen);
		});
	}

	/** Player.closeContainer() of a server player: the client closes its screen, the server its menu. */
	public static void close(Player player) {
		if (player instanceof ServerPlayer serverPlayer) {
			LocalPlayer client = Host.current().client(serverPlayer);
			Payloads.sendPacket(client, PacketFlow.CLIENTBOUND, client::clientSideCloseContainer);
		}
		doCloseContainer(player);
	}

	/** LocalPlayer.closeContainer(): the server closes its menu when the close packet arrives. */
	public static void closeFromClient(LocalPlayer client) {
		Player server = Host.current().server(client);
		Payloads.sendPacket(server, PacketFlow.SERVERBOUND, () -> doCloseContainer(server));
	}

	private static void doCloseContainer(Player player) {
		if (player.containerMenu != null)
			player.containerMenu.removed(player);
		player.containerMenu = null;
	}

	/** The server's player-info updates (a player joined, a game mode changed): every client learns every player's game mode. */
	public static void sendPlayerInfo(MinecraftServer server) {
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			LocalPlayer client = Host.current().client(player);
			for (ServerPlayer other : server.getPlayerList().getPlayers()) {
				GameType mode = other.gameMode();
				if (client != null)
					Payloads.sendPacket(client, PacketFlow.CLIENTBOUND, () -> client.minecraft.getConnection().handlePlayerInfoUpdate(other.getGameProfile(), mode));
			}
		}
	}

	// --- what a player does on the open screen (host.screen/click/type/draws/pressKey/moveToSlot) ---

	public static Screen screen(ServerPlayer player) {
		return Host.current().client(player).minecraft.screen;
	}

	/** Renders a frame with the mouse over the widget (the screen may set its visibility there), then clicks it if it is visible and active. */
	public static boolean click(ServerPlayer player, String widgetField) {
		return asClient(player, () -> {
			Screen screen = openScreen(player);
			AbstractWidget widget = widget(screen, widgetField);
			int x = widget.getX() + widget.getWidth() / 2, y = widget.getY() + widget.getHeight() / 2;
			frame(screen, x, y);
			return widget.isActive() && screen.mouseClicked(x, y, 0);
		});
	}

	/** Clicks into the text box, erases what it holds with Backspace and types the text, one character at a time. */
	public static void type(ServerPlayer player, String editBoxField, String text) {
		asClient(player, () -> {
			Screen screen = openScreen(player);
			EditBox box = (EditBox) widget(screen, editBoxField);
			screen.mouseClicked(box.getX() + 1, box.getY() + 1, 0);
			for (int n = box.getValue().length(); n > 0; n--)
				screen.keyPressed(259, 0, 0);
			for (char c : text.toCharArray())
				screen.charTyped(c, 0);
			return null;
		});
	}

	/** One frame of the open screen, the mouse outside it. */
	public static GuiGraphics draws(ServerPlayer player) {
		return asClient(player, () -> frame(openScreen(player), -1, -1));
	}

	/** One frame with the mouse over the middle of the widget. */
	public static GuiGraphics draws(ServerPlayer player, String widgetField) {
		return asClient(player, () -> {
			Screen screen = openScreen(player);
			AbstractWidget widget = widget(screen, widgetField);
			return frame(screen, widget.getX() + widget.getWidth() / 2, widget.getY() + widget.getHeight() / 2);
		});
	}

	private static GuiGraphics frame(Screen screen, int mouseX, int mouseY) {
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, mouseX, mouseY, 0);
		graphics.renderDeferredElements();
		return graphics;
	}

	/** A key tap as the keyboard handler gives it: to the open screen, and to the key mapping when no screen takes it. */
	public static void pressKey(ServerPlayer player, String keyMapping) {
		KeyMapping mapping = KeyMapping.get(keyMapping);
		if (mapping == null)
			throw new IllegalArgumentException("No key mapping " + keyMapping);
		asClient(player, () -> {
			Screen screen = Minecraft.getInstance().screen;
			if (screen == null || !screen.keyPressed(mapping.getKey(), 0, 0))
				mapping.press();
			return null;
		});
	}

	/** A key tap with a screen open (256 is Escape); true when the screen took it. */
	public static boolean pressKey(ServerPlayer player, int keyCode) {
		return asClient(player, () -> openScreen(player).keyPressed(keyCode, 0, 0));
	}

	/**
	 * The stack, held on the cursor, is clicked into a slot of the open menu: the client's menu does the click at once,
	 * the server's when the click packet arrives. Whatever does not fit stays on the cursor.
	 */
	public static void moveToSlot(ServerPlayer player, int slot, ItemStack stack) {
		LocalPlayer client = Host.current().client(player);
		AbstractContainerMenu clientMenu = client.containerMenu;
		if (clientMenu == null)
			throw new IllegalStateException("No menu open");
		asClient(player, () -> click(clientMenu, slot, stack.copy(), client));
		Payloads.sendPacket(player, PacketFlow.SERVERBOUND, () -> {
			if (player.containerMenu != null && player.containerMenu.containerId == clientMenu.containerId)
				click(player.containerMenu, slot, stack, player);
		});
	}

	private static Object click(AbstractContainerMenu menu, int slot, ItemStack stack, Player player) {
		menu.setCarried(stack);
		menu.clicked(slot, 0, ClickType.PICKUP, player);
		return null;
	}

	private static Screen openScreen(ServerPlayer player) {
		Screen screen = Minecraft.getInstance().screen;
		if (screen == null)
			throw new IllegalStateException(player.getName().getString() + " has no screen open");
		return screen;
	}

	private static <T> T asClient(ServerPlayer player, Supplier<T> work) {
		Object[] result = new Object[1];
		Host.current().client(player).minecraft.runAs(() -> result[0] = work.get());
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	private static AbstractWidget widget(Screen screen, String field) {
		for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field f = type.getDeclaredField(field);
				f.setAccessible(true);
				return (AbstractWidget) f.get(screen);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(screen.getClass().getSimpleName() + " has no widget " + field);
	}
}
