// Stand-in for NeoForge's RegisterEvent (not the real class): fired on the mod bus once per registry; listeners add entries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import standin.RegistryStore;

public class RegisterEvent extends Event implements IModBusEvent {
	private final ResourceKey<? extends Registry<?>> registryKey;

	public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
		this.registryKey = registryKey;
	}

	public ResourceKey<? extends Registry<?>> getRegistryKey() {
		return registryKey;
	}

	/** Adds value under id when this event is for the given registry. */
	public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, T value) {
		if (key.equals(registryKey))
			RegistryStore.get(key).register(id, value);
	}
}
