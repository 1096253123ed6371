// Stand-in for Minecraft's MenuProvider (not the real interface), with NeoForge's IMenuProviderExtension default.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
	Component getDisplayName();

	/** True: the client closes its open screen before the new one opens (false keeps it until replaced). */
	default boolean shouldTriggerClientSideContainerClosingOnOpen() {
		return true;
	}
}
