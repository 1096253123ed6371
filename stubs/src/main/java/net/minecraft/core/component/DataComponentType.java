// Stand-in for Minecraft's DataComponentType (not the real class): only what cctvcraft calls.
package net.minecraft.core.component;

/** A kind of item data; named by its registry id, which is also its key in a saved stack. */
public final class DataComponentType<T> {
	private final String id;

	DataComponentType(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
