/*
 * Checks the mod's creative tabs and tags after starting the host. The helper entries builds a
 * tab's contents and maps each shown stack to its item's description id; the first test compares
 * the block tab with the block registry's order and the item tab with a fixed list. The second
 * test checks that the camera and monitor block tags exclude each other and that each chip is in
 * the all-chips tag and exactly one class tag.
 */
package net.nordabex.cctvcraft.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import standin.Host;

class CctvcraftModTabsTest {
	private static List<String> entries(CreativeModeTab tab) {
		// Building fills the display items that the next line reads, so it must run first.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, RegistryAccess.EMPTY));
		return tab.getDisplayItems().stream().map(stack -> stack.getItem().getDescriptionId()).toList();
	}

	/** Blocks first, in the order of CctvcraftModBlocks (the tab's own order), then the fifteen items, each named. */
	@Test
	void tabsListTheirEntriesInTheCodedOrder() {
		// The host starts before any registry entry is read through get().
		Host.start();
		List<String> blocks = entries(CctvcraftModTabs.CCTVCRAFT_BLOCKS.get());
		// The expected list comes from the registry's own entry order, so adding or moving a
		// block's registration changes what the tab must show, with no edit here.
		assertEquals(CctvcraftModBlocks.REGISTRY.getEntries().stream().map(b -> "block.cctvcraft." + b.getId().getPath()).toList(), blocks);
		assertEquals(List.of("block.cctvcraft.iron_pinlock", "block.cctvcraft.copper_jammer"), blocks.subList(0, 2));
		// Index 89 is the ninetieth entry; inserting a block earlier in the registry shifts it.
		assertEquals("block.cctvcraft.secure_oxidized_copper_safe", blocks.get(89));
		// Unlike the blocks, the fifteen item names are written out, so a new item needs its name
		// added here in tab order.
		assertEquals(List.of("lockpicks", "basic_screwdriver", "camera_usb", "link_usb", "permission_usb", "alarm_usb", "class_c_chip", "class_b_chip", "class_a_chip",
				"class_s_chip", "keyboard", "circuit_board", "display", "emp_component", "lens").stream().map(i -> "item.cctvcraft." + i).toList(),
				entries(CctvcraftModTabs.CCTVCRAFT_ITEMS.get()));
		assertEquals("CCTVCraft Blocks", CctvcraftModTabs.CCTVCRAFT_BLOCKS.get().getDisplayName().getString());
		assertEquals("Secure Pale Oak Left Closed Hatch Stairs",
				new ItemStack(CctvcraftModBlocks.SECURE_PALE_OAK_LEFT_CLOSED_HATCH_STAIRS.get()).getHoverName().getString());
	}

	/** Cameras and monitors are told apart by their tags; each chip has exactly one class. */
	@Test
	void tagsHoldTheirBlocksAndItems() {
		Host.start();
		Block camera = CctvcraftModBlocks.PINK_SIMPLE_WALL_CAMERA.get(), monitor = CctvcraftModBlocks.LIME_SIMPLE_MONITOR.get();
		assertTrue(camera.defaultBlockState().is(BlockTags.create(ResourceLocation.parse("cctvcraft:cameras"))));
		assertTrue(monitor.defaultBlockState().is(BlockTags.create(ResourceLocation.parse("cctvcraft:monitors"))));
		assertFalse(camera.defaultBlockState().is(BlockTags.create(ResourceLocation.parse("cctvcraft:monitors"))));
		assertFalse(monitor.defaultBlockState().is(BlockTags.create(ResourceLocation.parse("cctvcraft:cameras"))));
		for (Item chip : List.of(CctvcraftModItems.CLASS_C_CHIP.get(), CctvcraftModItems.CLASS_B_CHIP.get(), CctvcraftModItems.CLASS_A_CHIP.get(), CctvcraftModItems.CLASS_S_CHIP.get())) {
			ItemStack stack = new ItemStack(chip);
			assertTrue(stack.is(ItemTags.create(ResourceLocation.parse("cctvcraft:upgrades/chips/all"))));
			// The count over c, b, a and s must be 1: a chip in no class tag gives 0 and one in
			// two gives 2. The chip's description id is the failure message.
			assertEquals(1, List.of("c", "b", "a", "s").stream().filter(c -> stack.is(ItemTags.create(ResourceLocation.parse("cctvcraft:upgrades/chips/class_" + c)))).count(), chip.getDescriptionId());
		}
	}
}
