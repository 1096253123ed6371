// Stand-in for Minecraft's SoundSource (not the real class): only what cctvcraft calls.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS
}
