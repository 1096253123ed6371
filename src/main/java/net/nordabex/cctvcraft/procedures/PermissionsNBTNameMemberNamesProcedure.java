package net.nordabex.cctvcraft.procedures;

/**
 * Persistent-data key for the member list: one string with a comma after each name, such as
 * "alice,bob,".
 */
public class PermissionsNBTNameMemberNamesProcedure {
	public static String execute() {
		return "cctvcraftMemberNames";
	}
}
