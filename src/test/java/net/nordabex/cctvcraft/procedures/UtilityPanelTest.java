package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.client.gui.UtilityPanelUIScreen;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

class UtilityPanelTest {
	/** Where the open panel screen drew the texture (and from which v of it), from the screen's top-left corner. */
	private static List<String> drawn(MonitorRig rig, String texture) {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) rig.host.screen(rig.alice);
		return rig.host.draws(rig.alice).blits().stream().filter(b -> b.texture().getPath().equals("textures/screens/" + texture + ".png"))
				.map(b -> (b.x() - screen.getGuiLeft()) + "," + (b.y() - screen.getGuiTop()) + (b.v() == 0 ? "" : " v" + (int) b.v())).toList();
	}

	/** Alice opens the panel's UI with a class C chip: the moved-in slots hold their items. */
	private static MonitorRig openPanel() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.PANEL);
		assertEquals(UtilityPanelUIScreen.class, rig.screen());
		return rig;
	}

	/**
	 * Job 5: a class C chip leaves the C row open and locks B, A and S; the status icon shows the panel on; the switch turns
	 * the panel off (status off) and on again. The panel's item tooltip says what it does.
	 */
	@Test
	void utilityPanelUiLocksRowsByChipAndSwitchesThePanel() {
		MonitorRig rig = openPanel();
		assertEquals(List.of("97,34", "7,52", "97,52"), drawn(rig, "utility_panel_ui_locked"));
		assertEquals(List.of("81,36 v28"), drawn(rig, "status_icons"));
		assertEquals(List.of("138,16"), drawn(rig, "ui_switch_bar"));
		rig.click("imagebutton_ui_switch_bar1");
		assertFalse((boolean) rig.value(MonitorRig.PANEL, "on"));
		assertEquals(List.of("138,8"), drawn(rig, "ui_switch_bar"));
		assertEquals(List.of("81,36"), drawn(rig, "status_icons"));
		rig.click("imagebutton_ui_switch_bar");
		assertTrue((boolean) rig.value(MonitorRig.PANEL, "on"));
		assertEquals(List.of("§9Information:", "§6- §fCan be toggled", "§6- §fCan be linked to monitors", "§6- §fStores camera USBs", "§6- §fStores alarm USBs"), MonitorRig.tooltip(new ItemStack(CctvcraftModBlocks.UTILITY_PANEL.get())));
	}

	/**
	 * With a class C chip the panel's tick, once a second, drops the unbound USB of slot 4 and leaves those in the locked
	 * slots 5 and 6, and wears the chip one point, up to one use left, where the status icon warns. Switched off, it
	 * switches off the camera and the alarm whose USBs sit in slots 1 and 3, not the camera whose USB was moved to slot 5.
	 */
	@Test
	void classCChipTickChecksSlotsOneToFour() {
		MonitorRig rig = openPanel();
		IItemHandler panel = rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, MonitorRig.PANEL, null);
		ItemStack camera2 = panel.getStackInSlot(2).copy();
		rig.host.moveToSlot(rig.alice, 2, ItemStack.EMPTY);
		rig.host.moveToSlot(rig.alice, 4, new ItemStack(CctvcraftModItems.CAMERA_USB.get()));
		rig.host.moveToSlot(rig.alice, 5, camera2);
		rig.host.moveToSlot(rig.alice, 6, new ItemStack(CctvcraftModItems.CAMERA_USB.get()));
		int wear = panel.getStackInSlot(0).getDamageValue();
		rig.host.tick(20);
		assertEquals(List.of(false, true, false, true, false, false), List.of(1, 2, 3, 4, 5, 6).stream().map(i -> panel.getStackInSlot(i).isEmpty()).toList());
		assertEquals(wear + 1, panel.getStackInSlot(0).getDamageValue());
		panel.getStackInSlot(0).setDamageValue(48);
		rig.host.tick(40);
		assertEquals(49, panel.getStackInSlot(0).getDamageValue());
		assertEquals(List.of("81,36 v42"), drawn(rig, "status_icons"));
		assertEquals(List.of(true, true, true), List.of(MonitorRig.CAMERA, MonitorRig.ALARM, MonitorRig.CAMERA2).stream().map(pos -> rig.value(pos, "on")).toList());
		rig.click("imagebutton_ui_switch_bar1");
		rig.host.tick(20);
		assertEquals(List.of(false, false, true), List.of(MonitorRig.CAMERA, MonitorRig.ALARM, MonitorRig.CAMERA2).stream().map(pos -> rig.value(pos, "on")).toList());
	}

	/** Each chip class lifts the lock of its own row and of the rows of the classes below it; no chip locks all four. */
	@Test
	void lockOverlaysFollowTheChipClass() {
		MonitorRig rig = openPanel();
		// The rig's class C chip is swapped for each higher class, then taken out.
		rig.host.moveToSlot(rig.alice, 0, new ItemStack(CctvcraftModItems.CLASS_B_CHIP.get()));
		rig.host.tick();
		assertEquals(List.of("7,52", "97,52"), drawn(rig, "utility_panel_ui_locked"));
		rig.host.moveToSlot(rig.alice, 0, new ItemStack(CctvcraftModItems.CLASS_A_CHIP.get()));
		rig.host.tick();
		assertEquals(List.of("97,52"), drawn(rig, "utility_panel_ui_locked"));
		rig.host.moveToSlot(rig.alice, 0, new ItemStack(CctvcraftModItems.CLASS_S_CHIP.get()));
		rig.host.tick();
		assertEquals(List.of(), drawn(rig, "utility_panel_ui_locked"));
		rig.host.moveToSlot(rig.alice, 0, ItemStack.EMPTY);
		rig.host.tick();
		assertEquals(List.of("7,34", "97,34", "7,52", "97,52"), drawn(rig, "utility_panel_ui_locked"));
	}
}
