package net.nordabex.cctvcraft.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.nordabex.cctvcraft.network.PermissionUSBGuiButtonMessage;
import net.nordabex.cctvcraft.world.inventory.PermissionUSBGuiMenu;

/**
 * The permission USB's GUI for the block it was used on: a member_name field and add, remove and
 * clear buttons. Each button closes the GUI when its procedure is done.
 */
public class PermissionUSBGuiScreen extends BlockPosMenuScreen<PermissionUSBGuiMenu> {
	private ImageButton imagebutton_permission_usb_gui_add;
	private ImageButton imagebutton_permission_usb_gui_remove;
	private ImageButton imagebutton_permission_usb_gui_clear;

	public PermissionUSBGuiScreen(PermissionUSBGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 176, 80);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		blit(guiGraphics, "permission_usb_gui", 0, 0, 176, 80);
	}

	/**
	 * Sends the id to the server and runs the same handler here: 0 add, 1 remove, 2 clear.
	 */
	private void press(int id) {
		ClientPacketDistributor.sendToServer(new PermissionUSBGuiButtonMessage(id, x, y, z));
		PermissionUSBGuiButtonMessage.handleButtonAction(entity, id, x, y, z);
	}

	@Override
	public void init() {
		super.init();
		// The 118 wide field is centred on the 176 wide panel, the buttons in a row under it.
		memberNameField(29, 20, "permission_usb_gui");
		imagebutton_permission_usb_gui_add = imageButton(47, 50, "permission_usb_gui_add", "permission_usb_gui_add", e -> press(0));
		imagebutton_permission_usb_gui_remove = imageButton(79, 50, "permission_usb_gui_remove", "permission_usb_gui_remove", e -> press(1));
		imagebutton_permission_usb_gui_clear = imageButton(111, 50, "permission_usb_gui_clear", "permission_usb_gui_clear", e -> press(2));
	}
}
