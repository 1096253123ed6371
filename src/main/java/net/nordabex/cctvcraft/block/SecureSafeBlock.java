package net.nordabex.cctvcraft.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.SecureSafeOnBlockRightClickedProcedure;

/**
 * A secure safe, one block per material. Its block entity holds the inventory.
 */
public class SecureSafeBlock extends DeviceBlock {
	public SecureSafeBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.SECURE_SAFE, SecureSafeOnBlockRightClickedProcedure::execute);
	}
}
