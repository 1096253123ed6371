package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.nordabex.cctvcraft.init.CctvcraftModMenus;

public class RemoveMemberFromBlockMemberListProcedure {
	/**
	 * Removes the name typed in the member_name field of the player's open menu from the member
	 * list of the block at x, y, z, e.g. "bob" turns "alice,bob," into "alice,". Only the block's
	 * owner may change the list; a name that is not listed changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity, double x, double y, double z) {
		if (!PlayerBlockOwnerCheckerProcedure.execute(world, x, y, z, entity))
			return;
		String name = (entity instanceof Player _plr && _plr.containerMenu instanceof CctvcraftModMenus.MenuAccessor _menu) ? _menu.getMenuState(0, "member_name", "") : "";
		// A comma in front of the list makes every name start after a comma, so only whole names
		// are cut: removing "ice" leaves "alice," as it is.
		String members = "," + world.getBlockEntity(BlockPos.containing(x, y, z)).getPersistentData().getStringOr(PermissionsNBTNameMemberNamesProcedure.execute(), "");
		if (!name.isEmpty() && members.contains("," + name + ","))
			MergeBlockDataAsStringProcedure.execute(entity, x, y, z, PermissionsNBTNameMemberNamesProcedure.execute(), members.replace("," + name + ",", ",").substring(1));
	}
}
