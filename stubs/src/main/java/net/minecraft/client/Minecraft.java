// Stand-in for Minecraft's Minecraft (not the real class): one instance per client twin. getInstance() is the
// client currently acting (the host runs each client's work inside runAs), else the last one made.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	/** The GUI-scaled window size every screen is initialised at (a 1280x720 window at GUI scale 3). */
	public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
	private static Minecraft current, last;
	public LocalPlayer player;
	@Nullable
	public Screen screen;
	public final Font font = new Font();
	private final ClientPacketListener connection = new ClientPacketListener();

	public Minecraft() {
		last = this;
	}

	public static Minecraft getInstance() {
		return current != null ? current : last;
	}

	/** Stand-in: runs client work with this client current. */
	public void runAs(Runnable work) {
		Minecraft previous = current;
		current = this;
		try {
			work.run();
		} finally {
			current = previous;
		}
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	/** The old screen is told it is removed; the new one is initialised at the window size. */
	public void setScreen(@Nullable Screen newScreen) {
		if (screen != null)
			screen.removed();
		screen = newScreen;
		if (newScreen != null)
			newScreen.init(this, GUI_WIDTH, GUI_HEIGHT);
	}
}
