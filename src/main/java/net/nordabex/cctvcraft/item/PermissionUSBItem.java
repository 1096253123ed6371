package net.nordabex.cctvcraft.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.nordabex.cctvcraft.procedures.PermissionUSBOnBlockRightClickedProcedure;

/**
 * The permission USB: used on a block it opens the permission GUI for that block.
 */
public class PermissionUSBItem extends Item {
	public PermissionUSBItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		super.useOn(context);
		PermissionUSBOnBlockRightClickedProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
