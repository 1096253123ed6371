package net.nordabex.cctvcraft.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.nordabex.cctvcraft.block.DeviceBlock;

/**
 * A device's block entity. Procedures keep all its data in the persistent data, which the base
 * class saves and loads under "NeoForgeData". Screens read that data on the client, so every block
 * update sends the whole saved tag along.
 */
public class DeviceBlockEntity extends BlockEntity {
	public DeviceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	/**
	 * Takes the type its block names, so devices whose data is only persistent data share this
	 * class.
	 */
	public DeviceBlockEntity(BlockPos pos, BlockState state) {
		this(((DeviceBlock) state.getBlock()).getBlockEntityType(), pos, state);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return saveWithoutMetadata(registries);
	}
}
