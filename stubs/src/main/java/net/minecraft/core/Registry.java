// Stand-in for Minecraft's Registry (not the real interface): only a type for registry keys; the values live in standin.RegistryStore.
package net.minecraft.core;

public interface Registry<T> {
}
