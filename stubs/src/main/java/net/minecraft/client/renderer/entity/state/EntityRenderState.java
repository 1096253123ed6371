// Stand-in for Minecraft's EntityRenderState (not the real class): what a renderer reads of an entity for one frame;
// nothing is rendered here, so it holds nothing.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}
