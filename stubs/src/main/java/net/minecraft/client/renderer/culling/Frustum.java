// Stand-in for Minecraft's Frustum (not the real class): the stand-in has no camera, so nothing is culled.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
