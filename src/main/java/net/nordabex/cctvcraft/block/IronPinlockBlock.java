package net.nordabex.cctvcraft.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.IronPinlockOnBlockRightClickedProcedure;

/**
 * The iron pinlock. Its block entity holds the device a link USB linked it to.
 */
public class IronPinlockBlock extends DeviceBlock {
	public IronPinlockBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.IRON_PINLOCK, IronPinlockOnBlockRightClickedProcedure::execute);
	}
}
