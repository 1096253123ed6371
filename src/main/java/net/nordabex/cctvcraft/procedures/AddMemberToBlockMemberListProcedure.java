package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

public class AddMemberToBlockMemberListProcedure {
	/**
	 * Adds the name typed in the member_name field of the player's open menu to the member list of
	 * the block at x, y, z, e.g. "carl" turns "alice,bob," into "alice,bob,carl,". Only the block's
	 * owner may change the list; an empty name, or one already listed, changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity, double x, double y, double z) {
		if (!PlayerBlockOwnerCheckerProcedure.execute(world, x, y, z, entity))
			return;
		String name = (entity instanceof Player _plr && _plr.containerMenu instanceof CctvcraftModMenus.MenuAccessor _menu) ? _menu.getMenuState(0, "member_name", "") : "";
		// The owner check passed, so there is a block entity to read.
		String members = world.getBlockEntity(BlockPos.containing(x, y, z)).getPersistentData().getStringOr(PermissionsNBTNameMemberNamesProcedure.execute(), "");
		if (!name.isEmpty() && !("," + members).contains("," + name + ","))
			MergeBlockDataAsStringProcedure.execute(entity, x, y, z, PermissionsNBTNameMemberNamesProcedure.execute(), members + name + ",");
	}
}
