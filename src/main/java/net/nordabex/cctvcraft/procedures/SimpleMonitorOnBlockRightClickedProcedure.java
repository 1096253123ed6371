package net.nordabex.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;

public class SimpleMonitorOnBlockRightClickedProcedure {
	/**
	 * Opens the monitor's desktop unless another player is using the monitor. Every app reads the
	 * monitor position and maxDistance from the player's variables, so both are set first, and the
	 * monitor records who uses it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (IsDeviceBeingUsedProcedure.execute(world, x, y, z))
			return;
		{
			CctvcraftModVariables.PlayerVariables _vars = entity.getData(CctvcraftModVariables.PLAYER_VARIABLES);
			_vars.monitorPosX = x;
			_vars.monitorPosY = y;
			_vars.monitorPosZ = z;
			// The reach of the linked panel's chip, the size its tick checks the USBs with: S 64, A
			// 48, B 32, C 16. Without a linked panel or chip it stays 0, so every device is out of
			// range.
			Vec3 panel = SimpleMonitorAppGetUtilityPosProcedure.execute(world, entity);
			if (UtilityPanelUIAllowClassSSlotsProcedure.isChip(world, panel.x(), panel.y(), panel.z(), "class_s"))
				_vars.maxDistance = 64;
			else if (UtilityPanelUIAllowClassSSlotsProcedure.isChip(world, panel.x(), panel.y(), panel.z(), "class_a"))
				_vars.maxDistance = 48;
			else if (UtilityPanelUIAllowClassSSlotsProcedure.isChip(world, panel.x(), panel.y(), panel.z(), "class_b"))
				_vars.maxDistance = 32;
			else if (UtilityPanelUIAllowClassSSlotsProcedure.isChip(world, panel.x(), panel.y(), panel.z(), "class_c"))
				_vars.maxDistance = 16;
			else
				_vars.maxDistance = 0;
			_vars.markSyncDirty();
		}
		MergeBlockDataAsStringProcedure.execute(entity, x, y, z, GlobalNBTNamePlayerUUIDUsingDeviceProcedure.execute(), entity.getStringUUID());
		SimpleMonitorOpenDesktopProcedure.execute(world, entity);
	}
}
