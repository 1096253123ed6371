package net.nordabex.cctvcraft.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.nordabex.cctvcraft.procedures.AlarmUSBOnBlockRightClickedProcedure;
import net.nordabex.cctvcraft.procedures.AlarmUSBTooltipProcedure;

/**
 * The alarm USB: used on an alarm it stores that alarm, and its tooltip shows what it holds.
 */
public class AlarmUSBItem extends TooltipItem {
	public AlarmUSBItem(Item.Properties properties) {
		super(properties, AlarmUSBTooltipProcedure::execute);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		super.useOn(context);
		AlarmUSBOnBlockRightClickedProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
