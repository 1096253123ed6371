package net.nordabex.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.nordabex.cctvcraft.network.CctvcraftModVariables;

/**
 * Opens a block's menu at x, y, z, as the SimpleMonitorOpen procedures do at the monitor: a menu
 * already open is replaced without closing the client's screen first. Only server players get a
 * menu; the client builds its own from the same position.
 */
public class OpenBlockMenuProcedure {
	/**
	 * A menu constructor such as UtilityPanelUIMenu::new.
	 */
	public interface MenuFactory {
		AbstractContainerMenu create(int id, Inventory inventory, FriendlyByteBuf extraData);
	}

	public static void execute(Entity entity, double x, double y, double z, String title, MenuFactory factory) {
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.containing(x, y, z);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal(title);
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return factory.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}

	/**
	 * Sets the player's blockPos to the block first, for the menus whose procedures act on blockPos
	 * (the utility panel's UI and the permission GUI).
	 */
	public static void executeAtBlockPos(Entity entity, double x, double y, double z, String title, MenuFactory factory) {
		if (entity == null)
			return;
		CctvcraftModVariables.PlayerVariables _vars = entity.getData(CctvcraftModVariables.PLAYER_VARIABLES);
		_vars.blockPosX = x;
		_vars.blockPosY = y;
		_vars.blockPosZ = z;
		_vars.markSyncDirty();
		execute(entity, x, y, z, title, factory);
	}
}
