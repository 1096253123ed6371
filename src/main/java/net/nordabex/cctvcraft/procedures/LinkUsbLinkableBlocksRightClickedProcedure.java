/*
 * Handles a right-click with a linking item on a block. It reads the block at the clicked position
 * and decides which block holds the device data. If the player owns that block or is a member of
 * it, the block's dimension, display name and position are written into the custom data of a copy
 * of the held item. On the server the copy then loses one point of durability, its components and
 * count are written back onto the stack in the main hand, and a 20-tick cooldown and an action-bar
 * message follow. Three targets are told apart: the upper half of a tagged door (data taken from
 * the half below), hatch ends (data from a main block whose position the end's block entity
 * stores), and other listed devices, linked where clicked.
 */
package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.nordabex.cctvcraft.CctvcraftMod;
import net.nordabex.cctvcraft.init.CctvcraftModBlocks;

/**
 * Holds only static code; no state survives between calls, since every value is rebuilt from
 * locals on each click.
 */
public class LinkUsbLinkableBlocksRightClickedProcedure {

	/**
	 * Takes the clicked block's coordinates as doubles, floored by BlockPos.containing, so 4.9
	 * becomes 4 and -0.5 becomes -1. The item name text is put in front of every message. It
	 * returns at once, with nothing written or shown, when the entity or that text is null.
	 */
	public static void execute(LevelAccessor world, Entity entity, double blockX, double blockY, double blockZ, String itemName) {
		if (entity == null || itemName == null) {
			return;
		}

		ItemStack item = ItemStack.EMPTY;
		Entity player = null;

		double posX1 = 0;
		double posY1 = 0;
		double posZ1 = 0;
		
		double posX2 = 0;
		double posY2 = 0;
		double posZ2 = 0;

		double mainX = 0;
		double mainY = 0;
		double mainZ = 0;

		BlockState block = Blocks.AIR.defaultBlockState();
		String bName = "";
		String iName = "";
		player = entity;
		if (player != null) {
			{
				// Edits go to a copy of the main-hand stack, so tags and damage only reach the
				// hand at the write-back step; an entity that isn't living yields a copy of
				// ItemStack.EMPTY.
				ItemStack _ist = (player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).copy();
				_ist.applyComponents((player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getComponents());
				item = _ist;
			}
			iName = itemName;
			posX1 = blockX;
			posY1 = blockY;
			posZ1 = blockZ;
			
			// The state is read once here, and every branch below tests this same state.
			block = world.getBlockState(BlockPos.containing(posX1, posY1, posZ1));
			// The "half" lookup falls back to an empty string when the block has no such property,
			// so such a block fails both this "upper" test and the "lower" test further down.
			if (block.is(BlockTags.create(ResourceLocation.parse("cctvcraft:pinables/doors"))) && ((block.getBlock().getStateDefinition().getProperty("half") instanceof EnumProperty _getip2 ? block.getValue(_getip2) : "").toString()).equals("upper")) {
				// Permission is checked on the block one below, so clicking an upper half at y =
				// 65 checks and stores y = 64; both halves of a door thus give the same owner and
				// the same position.
				if (PlayerBlockOwnerCheckerProcedure.execute(world, posX1, posY1 - 1, posZ1, entity) || PlayerBlockMemberCheckerProcedure.execute(world, posX1, posY1 - 1, posZ1, entity)) {
					// A stack's display name comes wrapped in square brackets, which the two
					// replace calls strip, so a name shown as "[X]" is stored as "X".
					bName = new ItemStack((world.getBlockState(BlockPos.containing(posX1, posY1 - 1, posZ1))).getBlock()).getDisplayName().getString().replace("]", "").replace("[", "");
					{
						// Each key name comes from its own procedure, so the stored layout is set
						// there; every CustomData.update call writes one entry into the copy's
						// custom data component.
						final String _tagName = NBTNameSourceWorldProcedure.execute();
						final String _tagValue = GetDimensionNameProcedure.execute(world);
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putString(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceNameProcedure.execute();
						final String _tagValue = bName;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putString(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceXProcedure.execute();
						final double _tagValue = posX1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceYProcedure.execute();
						// The lower half's Y is stored, matching the position used for the
						// permission check.
						final double _tagValue = posY1 - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceZProcedure.execute();
						final double _tagValue = posZ1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDXProcedure.execute();
						final double _tagValue = posX2 - posX1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDYProcedure.execute();
						final double _tagValue = posY2 - (posY1 - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDZProcedure.execute();
						final double _tagValue = posZ2 - posZ1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					// Durability drops only when the world is a ServerLevel; elsewhere the copy
					// keeps its damage and only the tag writes are carried back.
					if (world instanceof ServerLevel _level)
						item.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					{
						// Must run after every tag write and the durability hit. Only the
						// components and the count (0 once the copy broke) are copied onto the
						// stack in hand, so edits made to the copy after this point would be lost.
						ItemStack _setstack = item;
						(player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).applyComponents(_setstack.getComponents());
						(player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).setCount(_setstack.getCount());
					}
					// The 20-tick cooldown, one second at the normal tick rate, goes on the stack
					// now in hand, after the write-back.
					if (player instanceof Player _player)
						_player.getCooldowns().addCooldown((player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY), (int) 20);
					// Messages are sent only from the server side; the true flag puts them above
					// the hotbar instead of in chat.
					if (player instanceof Player _player && !_player.level().isClientSide()) {
						// The item name is joined as plain text to the translated line, and the
						// whole string is sent as a literal, so translation happens where this
						// code runs.
						_player.displayClientMessage(Component.literal(("" + iName) + Component.translatable("custom.cctvcraft.msg.the_device_data_was_saved_to_this_item").getString()), true);
					}
				} else {
					// Without permission the held item is left untouched: no tags, no damage and
					// no cooldown.
					if (player instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(("" + iName) + Component.translatable("custom.cctvcraft.msg.you_dont_have_permission").getString()), true);
					}
				}
			} else if (block.is(BlockTags.create(ResourceLocation.parse("cctvcraft:hatches/ends")))) {
				// A hatch end does not hold the device; its block entity stores the main block's
				// coordinates, and all checks, names and stored positions use those. With no block
				// entity each value is -1, and with a key missing it is 0.
				mainX = getBlockNBTNumber(world, BlockPos.containing(posX1, posY1, posZ1), "cctvcraftMainBlockX");
				mainY = getBlockNBTNumber(world, BlockPos.containing(posX1, posY1, posZ1), "cctvcraftMainBlockY");
				mainZ = getBlockNBTNumber(world, BlockPos.containing(posX1, posY1, posZ1), "cctvcraftMainBlockZ");

				// Ownership and membership are checked at the main block, not at the clicked end.
				if (PlayerBlockOwnerCheckerProcedure.execute(world, mainX, mainY, mainZ, entity) || PlayerBlockMemberCheckerProcedure.execute(world, mainX, mainY, mainZ, entity)) {
					// The name comes from the block at the main position, so every end of one
					// hatch stores the same name.
					bName = new ItemStack((world.getBlockState(BlockPos.containing(mainX, mainY, mainZ))).getBlock()).getDisplayName().getString().replace("]", "").replace("[", "");
					{
						final String _tagName = NBTNameWorldProcedure.execute();
						final String _tagValue = GetDimensionNameProcedure.execute(world);
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putString(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceNameProcedure.execute();
						final String _tagValue = bName;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putString(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceXProcedure.execute();
						// The main block's coordinates are stored, so any end of the same hatch
						// links the same device.
						final double _tagValue = mainX;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceYProcedure.execute();
						final double _tagValue = mainY;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceZProcedure.execute();
						final double _tagValue = mainZ;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDXProcedure.execute();
						final double _tagValue = posX2 - posX1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDYProcedure.execute();
						final double _tagValue = posY2 - posY1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDZProcedure.execute();
						final double _tagValue = posZ2 - posZ1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					// Same order as the door branch: tags first, then the durability hit, then the
					// write-back.
					if (world instanceof ServerLevel _level)
						item.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					{
						// Copying the count back after the hit lets a copy that broke empty the
						// stack in hand.
						ItemStack _setstack = item;
						(player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).applyComponents(_setstack.getComponents());
						(player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).setCount(_setstack.getCount());
					}
					if (player instanceof Player _player)
						_player.getCooldowns().addCooldown((player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY), (int) 20);
					if (player instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(("" + iName) + Component.translatable("custom.cctvcraft.msg.the_device_data_was_saved_to_this_item").getString()), true);
					}
				} else {
					if (player instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(("" + iName) + Component.translatable("custom.cctvcraft.msg.you_dont_have_permission").getString()), true);
					}
				}
			} else if (block.is(BlockTags.create(ResourceLocation.parse("cctvcraft:hatches/stairs"))) || block.is(BlockTags.create(ResourceLocation.parse("cctvcraft:pinables/safes"))) || block.getBlock() == CctvcraftModBlocks.ALARM.get() || block.is(BlockTags.create(ResourceLocation.parse("cctvcraft:utility_panels")))
					|| block.is(BlockTags.create(ResourceLocation.parse("cctvcraft:pinables/doors"))) && ((block.getBlock().getStateDefinition().getProperty("half") instanceof EnumProperty _getip18 ? block.getValue(_getip18) : "").toString()).equals("lower")) {
				// Reached for hatch stairs, safes, the alarm block, utility panels, or a door's
				// lower half; because && binds tighter than || in the test above, the "lower"
				// check limits only doors. Permission and data use the clicked position as is.
				if (PlayerBlockOwnerCheckerProcedure.execute(world, posX1, posY1, posZ1, entity) || PlayerBlockMemberCheckerProcedure.execute(world, posX1, posY1, posZ1, entity)) {
					// The name comes straight from the clicked block's state.
					bName = new ItemStack((block).getBlock()).getDisplayName().getString().replace("]", "").replace("[", "");
					{
						final String _tagName = NBTNameSourceWorldProcedure.execute();
						final String _tagValue = GetDimensionNameProcedure.execute(world);
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putString(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceNameProcedure.execute();
						final String _tagValue = bName;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putString(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceXProcedure.execute();
						final double _tagValue = posX1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceYProcedure.execute();
						// Y is stored unshifted here, unlike the upper-door branch, which stores
						// the block below.
						final double _tagValue = posY1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceZProcedure.execute();
						final double _tagValue = posZ1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDXProcedure.execute();
						final double _tagValue = posX2 - posX1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDYProcedure.execute();
						final double _tagValue = posY2 - posY1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					{
						final String _tagName = NBTNameSourceDZProcedure.execute();
						final double _tagValue = posZ2 - posZ1;
						CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
					// As in the other branches, damage is applied only in a ServerLevel and before
					// the write-back.
					if (world instanceof ServerLevel _level)
						item.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					{
						ItemStack _setstack = item;
						(player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).applyComponents(_setstack.getComponents());
						(player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).setCount(_setstack.getCount());
					}
					// The cooldown is applied only to Player entities, on the stack in the main
					// hand.
					if (player instanceof Player _player)
						_player.getCooldowns().addCooldown((player instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY), (int) 20);
					if (player instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(("" + iName) + Component.translatable("custom.cctvcraft.msg.the_device_data_was_saved_to_this_item").getString()), true);
					}
				} else {
					// A refusal changes nothing on the item; only the message is shown.
					if (player instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(("" + iName) + Component.translatable("custom.cctvcraft.msg.you_dont_have_permission").getString()), true);
					}
				}
			} else {
				// Any other block, air included, gets this message, and the held item is left as
				// it was.
				if (player instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(("" + iName) + Component.translatable("custom.cctvcraft.msg.this_type_of_device_cant_be_linked").getString()), true);
				}
			}
		} else {
			CctvcraftMod.LOGGER.debug("[CCTVCraft]: The Link USB failed to copy a blocks location when right-clicked due to entity being null.");
		}
	}

	/**
	 * Returns the number stored under the given key in the block entity's persistent data, 0 when
	 * that key is absent (the getDoubleOr default), and -1 when no block entity exists at the
	 * position. A hatch end without a block entity thus resolves to (-1, -1, -1), and one whose
	 * keys were never set resolves to (0, 0, 0).
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDoubleOr(tag, 0);
		return -1;
	}
}
