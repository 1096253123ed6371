// Stand-in for the game's start (not real code): loads the mod as the loader would, prints what got registered, exits 0.
package standin;

import net.minecraft.resources.ResourceLocation;

public final class Launcher {
	public static void main(String[] args) {
		ModLoader.load();
		System.out.println("Loaded mods: " + ModLoader.mods().keySet());
		for (RegistryStore<?> registry : RegistryStore.all())
			System.out.println("Registry " + registry.key().location() + ": " + registry.size());
		for (ResourceLocation id : Payloads.ids())
			System.out.println("Payload " + id);
	}
}
