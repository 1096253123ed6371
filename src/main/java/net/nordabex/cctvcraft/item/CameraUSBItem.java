package net.nordabex.cctvcraft.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.nordabex.cctvcraft.procedures.CameraUSBDescriptionProcedure;
import net.nordabex.cctvcraft.procedures.CameraUSBOnBlockRightClickedProcedure;

/**
 * The camera USB: used on a camera it stores that camera, and its tooltip shows what it holds.
 */
public class CameraUSBItem extends TooltipItem {
	public CameraUSBItem(Item.Properties properties) {
		super(properties, CameraUSBDescriptionProcedure::execute);
	}

	/**
	 * The procedure decides whether the clicked block is a camera the player may bind; the click
	 * counts as used either way.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		super.useOn(context);
		CameraUSBOnBlockRightClickedProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
