// Stand-in for Minecraft's DataComponentMap (not the real class): only what cctvcraft calls.
package net.minecraft.core.component;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An unmodifiable snapshot of a stack's components. */
public final class DataComponentMap {
	private final Map<DataComponentType<?>, Object> map;

	public DataComponentMap(Map<DataComponentType<?>, Object> map) {
		this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) map.get(type);
	}

	public Map<DataComponentType<?>, Object> asMap() {
		return map;
	}
}
