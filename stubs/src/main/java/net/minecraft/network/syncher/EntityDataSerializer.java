// Stand-in for Minecraft's EntityDataSerializer (not the real class): only what cctvcraft calls.
package net.minecraft.network.syncher;

/** The kind of a synced value; the stand-in needs no codec since nothing crosses a wire. */
public interface EntityDataSerializer<T> {
	T copy(T value);
}
