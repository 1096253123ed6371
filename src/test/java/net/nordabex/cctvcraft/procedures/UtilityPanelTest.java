package net.nordabex.cctvcraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.nordabex.cctvcraft.MonitorRig;
import net.nordabex.cctvcraft.init.CctvcraftModItems;

class UtilityPanelTest {
	private static IItemHandler panel(MonitorRig rig) {
		return rig.host.level().getCapability(Capabilities.ItemHandler.BLOCK, MonitorRig.PANEL, null);
	}

	/** With a class C chip the panel's tick drops the unbound USBs of slots 3 and 4 and leaves those in the locked slots 5 and 6. */
	@Test
	void classCChipTickChecksSlotsOneToFour() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.PANEL);
		rig.host.tick();
		for (int slot = 3; slot <= 6; slot++)
			rig.host.moveToSlot(rig.alice, slot, new ItemStack(CctvcraftModItems.CAMERA_USB.get()));
		rig.host.tick(20);
		IItemHandler panel = panel(rig);
		assertEquals(List.of(false, false, true, true, false, false), List.of(1, 2, 3, 4, 5, 6).stream().map(i -> panel.getStackInSlot(i).isEmpty()).toList());
	}

	/** Each chip class lifts the lock of its own row and of the rows of the classes below it. */
	@Test
	void lockOverlaysFollowTheChipClass() {
		MonitorRig rig = new MonitorRig();
		rig.use(ItemStack.EMPTY, MonitorRig.PANEL);
		rig.host.tick();
		// The rig's class C chip is swapped for each higher class, then taken out.
		rig.host.moveToSlot(rig.alice, 0, new ItemStack(CctvcraftModItems.CLASS_B_CHIP.get()));
		rig.host.tick();
		assertEquals(List.of("7,52", "97,52"), locks(rig));
		rig.host.moveToSlot(rig.alice, 0, new ItemStack(CctvcraftModItems.CLASS_A_CHIP.get()));
		rig.host.tick();
		assertEquals(List.of("97,52"), locks(rig));
		rig.host.moveToSlot(rig.alice, 0, new ItemStack(CctvcraftModItems.CLASS_S_CHIP.get()));
		rig.host.tick();
		assertEquals(List.of(), locks(rig));
		rig.host.moveToSlot(rig.alice, 0, ItemStack.EMPTY);
		rig.host.tick();
		assertEquals(List.of("7,34", "97,34", "7,52", "97,52"), locks(rig));
	}

	/** Where the open panel screen draws the lock overlay, from its top-left corner. */
	private static List<String> locks(MonitorRig rig) {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) rig.host.screen(rig.alice);
		return rig.host.draws(rig.alice).blits().stream().filter(b -> b.texture().getPath().endsWith("utility_panel_ui_locked.png"))
				.map(b -> (b.x() - screen.getGuiLeft()) + "," + (b.y() - screen.getGuiTop())).toList();
	}
}
