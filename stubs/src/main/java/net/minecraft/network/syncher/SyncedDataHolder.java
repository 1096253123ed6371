// Stand-in for Minecraft's SyncedDataHolder (not the real class): only what cctvcraft calls.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
	void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
