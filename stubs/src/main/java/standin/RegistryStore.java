// Stand-in for Minecraft's built-in registries (not real code): one store per registry key, filled by DeferredRegister
// when ModLoader fires the registration events. The host looks blocks, items, menus... up here by id.
package standin;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryStore<T> {
	private static final Map<ResourceKey<?>, RegistryStore<?>> ALL = new LinkedHashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

	private RegistryStore(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	@SuppressWarnings("unchecked")
	public static synchronized <T> RegistryStore<T> get(ResourceKey<? extends Registry<T>> key) {
		return (RegistryStore<T>) ALL.computeIfAbsent(key, k -> new RegistryStore<>(key));
	}

	public static synchronized Collection<RegistryStore<?>> all() {
		return Collections.unmodifiableCollection(ALL.values());
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public void register(ResourceLocation id, T value) {
		if (byId.putIfAbsent(id, value) != null)
			throw new IllegalStateException("duplicate registration " + id + " in " + key.location());
	}

	/** The value registered under id, or null. */
	public T getValue(ResourceLocation id) {
		return byId.get(id);
	}

	/** The id of a registered value, or null. */
	public ResourceLocation getKey(T value) {
		for (Map.Entry<ResourceLocation, T> e : byId.entrySet())
			if (e.getValue() == value)
				return e.getKey();
		return null;
	}

	public Map<ResourceLocation, T> entries() {
		return Collections.unmodifiableMap(byId);
	}

	public int size() {
		return byId.size();
	}
}
