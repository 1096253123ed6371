package net.nordabex.cctvcraft.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;

/**
 * Secure hatch stairs, one block per material. Only the left closed form exists; it is the main
 * block that owns the permissions.
 */
public class SecureHatchStairsBlock extends DeviceBlock {
	public SecureHatchStairsBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.SECURE_HATCH_STAIRS);
	}
}
