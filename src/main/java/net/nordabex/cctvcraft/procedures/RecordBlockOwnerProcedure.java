package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Makes the entity that placed a device its owner: its UUID and display name go into the block
 * entity's persistent data, written as the MergeBlockDataAs procedures write: on the server only,
 * with the block update carrying the data to clients. A block without a block entity has no owner.
 */
public class RecordBlockOwnerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		MergeBlockDataAsStringProcedure.merge(entity, x, y, z, tag -> {
			tag.putString(PermissionsNBTNameOwnerUUIDProcedure.execute(), entity.getStringUUID());
			tag.putString(PermissionsNBTNameOwnerNameProcedure.execute(), entity.getDisplayName().getString());
		});
	}
}
