/*
 * Adds or removes a player name in a comma-terminated member list stored in a block's persistent
 * data, using a GUI's text box and checkbox. The block position comes from the entity's
 * player-variables capability. The change is made only when the entity's m_20149_ value matches
 * the block's stored owner tag. The new list is written back by running a "data merge block"
 * command through the server's command dispatcher.
 */
package net.nordabex.cctvcraft.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.nordabex.cctvcraft.CctvcraftMod;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;

public class PermissionUSBGuiSetButtonProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String nbtMembers = "";
		String members = "";
		double bX = 0;
		double bY = 0;
		double bZ = 0;

		// If the capability is absent, each coordinate comes from a fresh PlayerVariables instance
		// instead.
		bX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).blockPosX;
		bY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).blockPosY;
		bZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).blockPosZ;

		// only the block's owner may change the member list
		if (entity.m_20149_().equals(new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				// With no block entity at the position, the lookup yields an empty string rather
				// than null.
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(bX, bY, bZ), PermissionsNBTNameOwnerUUIDProcedure.execute()))) {

			{
				// get the player's name from the GUI
				String userName = "";
				// A missing text box gives an empty name, which both branches below reject.
				userName = guistate.containsKey("text:member_name") ? ((EditBox) guistate.get("text:member_name")).m_94155_() : "";
				nbtMembers = PermissionsNBTNameMemberNamesProcedure.execute();
				members = new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(bX, bY, bZ), nbtMembers);

				// check if the remove_member checkbox is checked
				boolean _setval = guistate.containsKey("checkbox:remove_member") && ((Checkbox) guistate.get("checkbox:remove_member")).m_93840_();
				// if yes remove member
				if (_setval) {
					CctvcraftMod.LOGGER.info(members);
					// check if they are in the list, as a whole name
					if (!userName.isEmpty() && ("," + members).contains("," + userName + ",")) {

						// userName is reused to hold the new list. For example, with "alice,bob,"
						// and name bob: ",alice,bob," becomes ",alice,", and substring(1) leaves
						// "alice,".
						userName = ("," + members).replace("," + userName + ",", ",").substring(1);
						CctvcraftMod.LOGGER.info(userName);
						// write the list without the member
						{
							// run the command as the player
							Entity _ent = entity;
							// The command runs only when both checks pass. It runs at permission
							// level 4, with the entity's position, rotation and name as its
							// source.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _server ? _server : null, 4, _ent.m_7755_().getString(),
												_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"data merge block " + Math.round(bX) + " " + Math.round(bY) + " " + Math.round(bZ) + " {"
												+ GetNBTNamespaceProcedure.execute() + ":{" + nbtMembers + ": \""
												+ userName.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}");
							}
							// This call happens for players even when the command above was
							// skipped.
							if (entity instanceof Player _player)
								_player.m_6915_();
						}
					}
				} else {
					// check if they are already a member in the list, as a whole name
					if (!userName.isEmpty() && !("," + members).contains("," + userName + ",")) {
						// add member to list
						userName = members + userName + ",";
						{
							// run the command as the player
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _server ? _server : null, 4, _ent.m_7755_().getString(),
												_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"data merge block " + Math.round(bX) + " " + Math.round(bY) + " " + Math.round(bZ) + " {"
												+ GetNBTNamespaceProcedure.execute() + ":{" + nbtMembers + ": \""
												+ userName.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}");
							}
							if (entity instanceof Player _player)
								_player.m_6915_();
						}
					}
				}

			}

		}
	}
}
