// Stand-in for Minecraft's DamageSource (not the real class): only what cctvcraft calls.
package net.minecraft.world.damagesource;

/** What hurt an entity; the stand-in deals no damage, so it holds nothing. */
public class DamageSource {
}
