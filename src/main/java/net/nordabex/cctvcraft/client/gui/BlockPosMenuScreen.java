package net.nordabex.cctvcraft.client.gui;

import java.util.Arrays;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.nordabex.cctvcraft.init.CctvcraftModScreens;
import net.nordabex.cctvcraft.procedures.MonitorColorBlackDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorBlueDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorBrownDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorCyanDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorGrayDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorGreenDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorLightBlueDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorLightGrayDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorLimeDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorMagentaDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorOrangeDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorPinkDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorPurpleDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorRedDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.MonitorColorYellowDisplayConditionProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorUITooltipCloseProcedure;
import net.nordabex.cctvcraft.procedures.SimpleMonitorUITooltipShutdownProcedure;
import net.nordabex.cctvcraft.world.inventory.BlockPosMenu;

/**
 * What the screens built on this class share, drawn the way the drive, utility panel and logging
 * screens draw it: the menu's world, position and player, Esc to close, tooltips over strict 18x18
 * rectangles, image buttons drawn from whole texture files, the monitor's coloured frame and its
 * power and close buttons.
 */
public abstract class BlockPosMenuScreen<T extends BlockPosMenu> extends AbstractContainerScreen<T> implements CctvcraftModScreens.ScreenAccessor {
	protected final Level world;
	protected final int x, y, z;
	protected final Player entity;
	protected boolean menuStateUpdateActive = false;
	/**
	 * The text field of the screens that have one, made by memberNameField.
	 */
	protected EditBox member_name;
	/**
	 * Set while the mouse is over a custom tooltip region, even when its procedure returns null,
	 * so the inherited slot tooltip is skipped.
	 */
	private boolean customTooltipShown;

	protected BlockPosMenuScreen(T container, Inventory inventory, Component text, int imageWidth, int imageHeight) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init, so leftPos and topPos centre a box of the texture's size.
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		customTooltipShown = false;
		renderTooltips(guiGraphics, mouseX, mouseY);
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * The screen's own tooltip regions, each through tooltip(...).
	 */
	protected void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	/**
	 * Shows the text over the w x h rectangle at ox, oy. The bounds are strict, so an 18x18 button
	 * at 12,136 answers for x 13..29 and y 137..153. Each "\n" starts a new tooltip line.
	 */
	protected void tooltip(GuiGraphics guiGraphics, int mouseX, int mouseY, int ox, int oy, int w, int h, Supplier<String> text) {
		if (mouseX > leftPos + ox && mouseX < leftPos + ox + w && mouseY > topPos + oy && mouseY < topPos + oy + h) {
			customTooltipShown = true;
			String tooltip = text.get();
			if (tooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(font, Arrays.stream(tooltip.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
		}
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key. Closing through the player also closes the menu on the
		// server.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Other keys typed into the text field stay there, so a letter such as the inventory key
		// does not close the screen.
		if (member_name != null && member_name.isFocused())
			return member_name.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	/**
	 * The inherited title and inventory labels are not drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	protected static ResourceLocation texture(String name) {
		return ResourceLocation.parse("cctvcraft:textures/screens/" + name + ".png");
	}

	/**
	 * Draws a whole w x h texture file at ox, oy.
	 */
	protected void blit(GuiGraphics guiGraphics, String name, int ox, int oy, int w, int h) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, texture(name), this.leftPos + ox, this.topPos + oy, 0, 0, w, h, w, h);
	}

	/**
	 * Draws one w x h frame of a sheet of frames stacked top to bottom. The value is cut to an int
	 * and held inside the sheet: 2.7 shows the third frame, anything negative the first.
	 */
	protected void blitFrame(GuiGraphics guiGraphics, String name, int ox, int oy, int w, int h, int frames, double frame) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, texture(name), this.leftPos + ox, this.topPos + oy, 0, Mth.clamp((int) frame * h, 0, (frames - 1) * h), w, h, w, h * frames);
	}

	/**
	 * Adds an 18x18 button at ox, oy drawn from whole texture files, the hover one while hovered
	 * or focused.
	 */
	protected ImageButton imageButton(int ox, int oy, String normal, String hover, Button.OnPress onPress) {
		ImageButton button = new ImageButton(this.leftPos + ox, this.topPos + oy, 18, 18, new WidgetSprites(texture(normal), texture(hover)), onPress) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(button);
		return button;
	}

	/**
	 * The text field whose value the Add and Remove procedures read from the menu. It starts with
	 * what the menu holds, so a resize, which runs init again, keeps the typed name.
	 */
	protected void memberNameField(int ox, int oy, String gui) {
		EditBox field = new EditBox(this.font, this.leftPos + ox, this.topPos + oy, 118, 18, Component.translatable("gui.cctvcraft." + gui + ".member_name"));
		field.setMaxLength(8192);
		field.setValue(menu.getMenuState(0, "member_name", ""));
		field.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "member_name", content);
		});
		field.setHint(Component.translatable("gui.cctvcraft." + gui + ".member_name"));
		member_name = this.addRenderableWidget(field);
	}

	/**
	 * The monitor frame: white always, then each colour whose condition holds for the block at the
	 * player's monitor position, pink last and so on top.
	 */
	protected void renderMonitorFrame(GuiGraphics guiGraphics) {
		blit(guiGraphics, "monitor_frame_white", 0, 0, 288, 162);
		if (MonitorColorLightGrayDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_light_gray", 0, 0, 288, 162);
		if (MonitorColorGrayDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_gray", 0, 0, 288, 162);
		if (MonitorColorBlackDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_black", 0, 0, 288, 162);
		if (MonitorColorBrownDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_brown", 0, 0, 288, 162);
		if (MonitorColorRedDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_red", 0, 0, 288, 162);
		if (MonitorColorOrangeDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_orange", 0, 0, 288, 162);
		if (MonitorColorYellowDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_yellow", 0, 0, 288, 162);
		if (MonitorColorLimeDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_lime", 0, 0, 288, 162);
		if (MonitorColorGreenDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_green", 0, 0, 288, 162);
		if (MonitorColorCyanDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_cyan", 0, 0, 288, 162);
		if (MonitorColorLightBlueDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_light_blue", 0, 0, 288, 162);
		if (MonitorColorBlueDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_blue", 0, 0, 288, 162);
		if (MonitorColorPurpleDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_purple", 0, 0, 288, 162);
		if (MonitorColorMagentaDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_magenta", 0, 0, 288, 162);
		if (MonitorColorPinkDisplayConditionProcedure.execute(world, entity))
			blit(guiGraphics, "monitor_frame_pink", 0, 0, 288, 162);
	}

	/**
	 * Power (leaves the monitor) at x 12 and close (back one level) at x 258, 12 pixels in from
	 * either edge, on the app row y 136.
	 */
	protected ImageButton powerButton(Button.OnPress onPress) {
		return imageButton(12, 136, "monitor_power_button_normal", "monitor_power_button_hover", onPress);
	}

	protected ImageButton closeButton(Button.OnPress onPress) {
		return imageButton(258, 136, "monitor_close_button_normal", "monitor_close_button_hover", onPress);
	}

	protected void powerAndCloseTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		tooltip(guiGraphics, mouseX, mouseY, 12, 136, 18, 18, SimpleMonitorUITooltipShutdownProcedure::execute);
		tooltip(guiGraphics, mouseX, mouseY, 258, 136, 18, 18, SimpleMonitorUITooltipCloseProcedure::execute);
	}
}
