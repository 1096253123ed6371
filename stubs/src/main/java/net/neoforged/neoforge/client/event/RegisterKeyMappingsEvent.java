// Stand-in for NeoForge's RegisterKeyMappingsEvent (not the real class): mod-bus event that adds key mappings to the client.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	public void register(KeyMapping key) {
		KeyMapping.register(key);
	}
}
