// Stand-in for Minecraft's EntityDimensions (not the real class): only what cctvcraft calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public record EntityDimensions(float width, float height) {
	public static EntityDimensions scalable(float width, float height) {
		return new EntityDimensions(width, height);
	}

	public EntityDimensions scale(float factor) {
		return new EntityDimensions(width * factor, height * factor);
	}

	/** Centred on x and z, standing on y. */
	public AABB makeBoundingBox(double x, double y, double z) {
		return new AABB(x - width / 2.0, y, z - width / 2.0, x + width / 2.0, y + height, z + width / 2.0);
	}
}
