// Stand-in for Minecraft's MultiBufferSource (not the real interface): nothing is rendered, so it hands out nothing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
