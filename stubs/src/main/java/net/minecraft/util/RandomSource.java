// Stand-in for Minecraft's RandomSource (not the real interface): the type a block's tick receives; cctvcraft draws
// nothing from it, so it has no methods here.
package net.minecraft.util;

public interface RandomSource {
}
