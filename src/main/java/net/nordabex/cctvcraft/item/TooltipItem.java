package net.nordabex.cctvcraft.item;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * An item whose tooltip is the text of a description procedure. The chips and the link USB are
 * plain instances of it; the items with a right-click of their own extend it.
 */
public class TooltipItem extends Item {
	private final Function<ItemStack, String> description;

	public TooltipItem(Item.Properties properties, Function<ItemStack, String> description) {
		super(properties);
		this.description = description;
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> componentConsumer, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, componentConsumer, flag);
		addLines(description.apply(itemstack), componentConsumer);
	}

	/**
	 * One tooltip line per "\n" of the text, with its § colour codes kept. A trailing newline
	 * adds no empty line, since split drops trailing empty strings.
	 */
	public static void addLines(String text, Consumer<Component> componentConsumer) {
		for (String line : text.split("\n"))
			componentConsumer.accept(Component.literal(line));
	}
}
