package net.nordabex.cctvcraft.procedures;

/**
 * Compound that /data merge block writes into so that getPersistentData() reads the values:
 * NeoForge saves a block entity's persistent data under this key.
 */
public class GetNBTNamespaceProcedure {
	public static String execute() {
		return "NeoForgeData";
	}
}
