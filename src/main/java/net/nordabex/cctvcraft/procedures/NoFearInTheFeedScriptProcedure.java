package net.nordabex.cctvcraft.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class NoFearInTheFeedScriptProcedure {
	/**
	 * Runs on each tick of a view through a live camera until no_fear_in_the_feed is done. That
	 * view is all it asks for, so every remaining criterion is granted on the first call, on the
	 * server only, as you_saw_nothing is for a jammed camera.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer && _serverPlayer.level() instanceof ServerLevel _serverLevel) {
			AdvancementHolder _adv = _serverLevel.getServer().getAdvancements().get(ResourceLocation.parse("cctvcraft:no_fear_in_the_feed"));
			if (_adv != null) {
				AdvancementProgress _ap = _serverPlayer.getAdvancements().getOrStartProgress(_adv);
				if (!_ap.isDone()) {
					for (String _criteria : _ap.getRemainingCriteria())
						_serverPlayer.getAdvancements().award(_adv, _criteria);
				}
			}
		}
	}
}
