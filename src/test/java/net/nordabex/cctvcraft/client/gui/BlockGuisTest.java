package net.nordabex.cctvcraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

/**
 * The GUIs opened on a block: the utility panel's UI (job 5), the permission USB's GUI (job 4),
 * the safe's inventory and the pinlock's GUI (job 10).
 */
class BlockGuisTest {
	/** Where the screen drew the texture, from the panel's top-left corner. */
	private static List<String> drawn(MonitorRig rig, String texture) {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) rig.host.screen(rig.alice);
		GuiGraphics frame = rig.host.draws(rig.alice);
		return frame.blits().stream().filter(b -> b.texture().getPath().equals("textures/screens/" + texture + ".png")).map(b -> (b.x() - screen.getGuiLeft()) + "," + (b.y() - screen.getGuiTop())).toList();
	}

	/** A class C chip leaves the C row open and locks B, A and S; the switch turns the panel off and on again. */
	@Test
	void utilityPanelUiLocksRowsByChipAndSwitchesThePanel() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.PANEL);
		assertEquals(UtilityPanelUIScreen.class, rig.screen());
		assertEquals(List.of("97,34", "7,52", "97,52"), drawn(rig, "utility_panel_ui_locked"));
		assertEquals(List.of("138,16"), drawn(rig, "ui_switch_bar"));
		rig.click("imagebutton_ui_switch_bar1");
		BooleanProperty on = (BooleanProperty) CctvcraftModBlocks.UTILITY_PANEL.get().getStateDefinition().getProperty("on");
		assertFalse(rig.host.level().getBlockState(MonitorRig.PANEL).getValue(on));
		assertEquals(List.of("138,8"), drawn(rig, "ui_switch_bar"));
		rig.click("imagebutton_ui_switch_bar");
		assertTrue(rig.host.level().getBlockState(MonitorRig.PANEL).getValue(on));
	}

	/** The permission USB used on a camera opens its GUI; add puts the typed name on the camera, clear empties the list. */
	@Test
	void permissionUsbGuiAddsTheTypedNameAndClears() {
		MonitorRig rig = new MonitorRig();
		ItemStack usb = rig.use(new ItemStack(CctvcraftModItems.PERMISSION_USB.get()), MonitorRig.CAMERA);
		assertEquals(PermissionUSBGuiScreen.class, rig.screen());
		rig.host.type(rig.alice, "member_name", "Bob");
		rig.click("imagebutton_permission_usb_gui_add");
		assertEquals("Bob,", rig.data(MonitorRig.CAMERA).getStringOr("cctvcraftMemberNames", ""));
		assertNull(rig.screen());
		rig.use(usb, MonitorRig.CAMERA);
		rig.click("imagebutton_permission_usb_gui_clear");
		assertEquals("", rig.data(MonitorRig.CAMERA).getStringOr("cctvcraftMemberNames", "?"));
	}

	/** The safe opens its 27 slots and keeps what is put in; the pinlock opens its GUI. */
	@Test
	void safeKeepsItsInventoryAndPinlockOpens() {
		MonitorRig rig = new MonitorRig();
		BlockPos safe = new BlockPos(-2, 64, 2), pinlock = new BlockPos(-2, 64, -2);
		rig.place(CctvcraftModBlocks.SECURE_IRON_SAFE.get(), safe);
		rig.use(ItemStack.EMPTY, safe);
		assertEquals(SecureSafeInventoryScreen.class, rig.screen());
		rig.host.moveToSlot(rig.alice, 26, new ItemStack(CctvcraftModItems.LENS.get()));
		rig.host.tick();
		assertTrue(rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, safe, null).getStackInSlot(26).is(CctvcraftModItems.LENS.get()));
		rig.host.pressKey(rig.alice, 256);
		rig.host.tick();
		rig.place(CctvcraftModBlocks.IRON_PINLOCK.get(), pinlock);
		rig.use(ItemStack.EMPTY, pinlock);
		assertEquals(IronPinlockGUIScreen.class, rig.screen());
		assertEquals(List.of("0,0"), drawn(rig, "iron_pinlock_gui"));
	}
}
