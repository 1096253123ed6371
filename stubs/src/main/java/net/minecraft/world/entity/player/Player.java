// Stand-in for Minecraft's Player (not the real class): only what cctvcraft calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import standin.Host;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	/** The open menu; null when none is open. */
	public AbstractContainerMenu containerMenu;

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		setUUID(gameProfile.getId());
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	/** Sends the abilities to the player's client; nothing to send from a client player. */
	public void onUpdateAbilities() {
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	/** The player's game mode, or null where this side does not know it. */
	@Nullable
	public abstract GameType gameMode();

	public boolean isCreative() {
		return gameMode() == GameType.CREATIVE;
	}

	@Override
	public boolean hasInfiniteMaterials() {
		return isCreative();
	}

	/** The main hand (the only hand here) holds the selected hotbar stack. */
	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return inventory.getSelectedItem();
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		inventory.setSelectedItem(stack);
	}

	public void closeContainer() {
		containerMenu = null;
	}

	/** Shows a message on the player's screen (the action bar when overlay); the host keeps every message shown. */
	public void displayClientMessage(Component message, boolean overlay) {
		Host.current().messages().add(gameProfile.getName() + ": " + message.getString());
	}

	/** Whether the block is within reach (4.5 blocks from the eyes, 5 in creative) plus the extra distance. */
	public boolean canInteractWithBlock(BlockPos pos, double extra) {
		double reach = (isCreative() ? 5.0 : 4.5) + extra;
		AABB box = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
		Vec3 eye = new Vec3(getX(), getY() + 1.62, getZ());
		double dx = Math.max(Math.max(box.minX - eye.x, eye.x - box.maxX), 0), dy = Math.max(Math.max(box.minY - eye.y, eye.y - box.maxY), 0),
				dz = Math.max(Math.max(box.minZ - eye.z, eye.z - box.maxZ), 0);
		return dx * dx + dy * dy + dz * dz < reach * reach;
	}

	/** NeoForge's player tick events come before and after the tick. */
	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		cooldowns.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		ContainerHelper.saveAllItems(output, inventory.getNonEquipmentItems());
		output.putInt("SelectedItemSlot", inventory.getSelectedSlot());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		ContainerHelper.loadAllItems(input, inventory.getNonEquipmentItems());
		inventory.setSelectedSlot(input.getIntOr("SelectedItemSlot", 0));
	}
}
