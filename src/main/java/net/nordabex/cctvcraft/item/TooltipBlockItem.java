package net.nordabex.cctvcraft.item;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/**
 * A block item with the tooltip of a description procedure. Blocks have no tooltip of their own,
 * so the alarm and the utility panel show theirs through their item form.
 */
public class TooltipBlockItem extends BlockItem {
	private final Supplier<String> description;

	public TooltipBlockItem(Block block, Item.Properties properties, Supplier<String> description) {
		super(block, properties);
		this.description = description;
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> componentConsumer, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, componentConsumer, flag);
		TooltipItem.addLines(description.get(), componentConsumer);
	}
}
