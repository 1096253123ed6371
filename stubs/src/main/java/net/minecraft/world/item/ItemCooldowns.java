// Stand-in for Minecraft's ItemCooldowns (not the real class): only what cctvcraft calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Mth;

/** Per-item cooldowns of one player, counted in that player's ticks. */
public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(ItemStack stack) {
		return getCooldownPercent(stack, 0.0F) > 0.0F;
	}

	/** The part of the cooldown still to run, 1 just after it started down to 0. */
	public float getCooldownPercent(ItemStack stack, float partialTick) {
		int[] c = cooldowns.get(stack.getItem());
		if (c == null)
			return 0.0F;
		return Mth.clamp((c[1] - (tickCount + partialTick)) / (float) (c[1] - c[0]), 0.0F, 1.0F);
	}

	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}

	public void addCooldown(ItemStack stack, int ticks) {
		cooldowns.put(stack.getItem(), new int[] { tickCount, tickCount + ticks });
	}
}
