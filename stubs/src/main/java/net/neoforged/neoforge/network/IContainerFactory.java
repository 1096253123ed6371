// Stand-in for NeoForge's IContainerFactory (not the real interface): a menu made with the server's extra data.
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface IContainerFactory<T extends AbstractContainerMenu> {
	T create(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData);
}
