// Stand-in for Minecraft's DamageSource (not the real class): only what cctvcraft calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/** What hurt an entity; the stand-in deals no damage, so only the attacker is kept. */
public class DamageSource {
	@Nullable
	private final Entity causingEntity;

	public DamageSource(@Nullable Entity causingEntity) {
		this.causingEntity = causingEntity;
	}

	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}
}
