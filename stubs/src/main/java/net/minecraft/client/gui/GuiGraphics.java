// Stand-in for Minecraft's GuiGraphics (not the real class): nothing is rendered; every draw call is
// recorded (screen coordinates) so that tests and runs can read or print one frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	/** A texture (or GUI sprite) drawn over a rectangle, from texture offset u, v. */
	public record Blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v) {
		public String toString() {
			return "blit " + texture + " at " + x + "," + y + " " + width + "x" + height + " uv " + (int) u + "," + (int) v;
		}
	}

	public record Text(String text, int x, int y, int color) {
		public String toString() {
			return "text \"" + text + "\" at " + x + "," + y + " colour " + Integer.toHexString(color);
		}
	}

	public record Tooltip(List<String> lines, int x, int y) {
		public String toString() {
			return "tooltip " + lines + " at " + x + "," + y;
		}
	}

	public record Item(ItemStack stack, int x, int y) {
		public String toString() {
			return "item " + stack + " at " + x + "," + y;
		}
	}

	/** Everything drawn in this frame, in order. */
	public final List<Record> draws = new ArrayList<>();
	private int offsetX, offsetY;
	private Tooltip deferredTooltip;

	public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		draws.add(new Blit(texture, x + offsetX, y + offsetY, width, height, u, v));
	}

	public void blitSprite(RenderPipeline pipeline, ResourceLocation sprite, int x, int y, int width, int height) {
		draws.add(new Blit(sprite, x + offsetX, y + offsetY, width, height, 0, 0));
	}

	public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		draws.add(new Text(text, x + offsetX, y + offsetY, color));
	}

	public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void renderItem(ItemStack stack, int x, int y) {
		draws.add(new Item(stack.copy(), x + offsetX, y + offsetY));
	}

	/** As in the game, only the last tooltip set during a frame is drawn, at the end of the frame. */
	public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
		deferredTooltip = new Tooltip(lines.stream().map(Component::getString).toList(), x, y);
	}

	/** Stand-in for pose().translate(x, y): later draws are offset by this much. */
	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	/** Stand-in for the end of a frame: draws the deferred tooltip. */
	public void renderDeferredElements() {
		if (deferredTooltip != null)
			draws.add(deferredTooltip);
		deferredTooltip = null;
	}

	public List<Blit> blits() {
		return of(Blit.class);
	}

	public List<String> strings() {
		return of(Text.class).stream().map(Text::text).toList();
	}

	public List<Tooltip> tooltips() {
		return of(Tooltip.class);
	}

	/** The texture paths drawn, in order. */
	public List<String> textures() {
		return blits().stream().map(b -> b.texture().toString()).toList();
	}

	private <T> List<T> of(Class<T> kind) {
		return draws.stream().filter(kind::isInstance).map(kind::cast).toList();
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder();
		for (Record draw : draws)
			out.append(draw).append('\n');
		return out.toString();
	}
}
