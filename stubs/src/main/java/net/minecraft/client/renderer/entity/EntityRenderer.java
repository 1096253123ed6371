// Stand-in for Minecraft's EntityRenderer (not the real class): the shape a renderer extends; the stand-in renders
// nothing and culls nothing (no camera).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public boolean shouldRender(T entity, Frustum frustum, double camX, double camY, double camZ) {
		return true;
	}

	public abstract S createRenderState();

	public void extractRenderState(T entity, S state, float partialTick) {
	}

	public void render(S state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
	}
}
