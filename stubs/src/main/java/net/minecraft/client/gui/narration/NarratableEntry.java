// Stand-in for Minecraft's NarratableEntry (not the real interface): a marker, nothing is narrated.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
