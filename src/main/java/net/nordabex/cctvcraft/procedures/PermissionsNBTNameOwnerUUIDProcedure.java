package net.nordabex.cctvcraft.procedures;

/**
 * Persistent-data key for the owner's UUID, compared with the player's string UUID.
 */
public class PermissionsNBTNameOwnerUUIDProcedure {
	public static String execute() {
		return "cctvcraftOwnerUUID";
	}
}
