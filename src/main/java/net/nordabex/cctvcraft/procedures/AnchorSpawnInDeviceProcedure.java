package net.nordabex.cctvcraft.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.nordabex.cctvcraft.entity.AnchorEntity;
import net.nordabex.cctvcraft.init.CctvcraftModEntities;

public class AnchorSpawnInDeviceProcedure {
	/**
	 * Spawns the anchor of a device just placed at the block x, y, z, in the middle of its floor, so
	 * that the anchor's floored position is the device's block. blockTag is "cctvcraft:cameras",
	 * "cctvcraft:alarms" or "cctvcraft:jammers"; the jam procedures act on the block by it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, String blockTag) {
		if (world instanceof ServerLevel _level) {
			AnchorEntity anchor = new AnchorEntity(CctvcraftModEntities.ANCHOR.get(), _level);
			anchor.setPos(x + 0.5, y, z + 0.5);
			_level.addFreshEntity(anchor);
			// An anchor added this way gets no initial spawn call from the game, so it is run here.
			AnchorOnInitialEntitySpawnProcedure.execute(_level, anchor);
			anchor.getEntityData().set(AnchorEntity.DATA_anchorBlockTag, blockTag);
		}
	}
}
