/*
 * Binds a camera-USB item to the camera block the entity right-clicked, but only when the entity
 * passes the owner or member check, the item is off cooldown, both tags match and the camera's
 * "on" property is true. The main-hand stack is copied, takes one point of damage on the server,
 * gets a 20-tick cooldown, and has the floored block coordinates, the camera's facing as a word
 * and the dimension name written into its custom data under keys supplied by the name procedures.
 * The edited copy is then put back into the main hand, which is how the changes reach the entity.
 * getDirectionFromBlockState turns the camera's state into that facing.
 */
package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class CameraUSBOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack heldItem = ItemStack.EMPTY;
		BlockState cBlock = Blocks.AIR.defaultBlockState();
		double cX = 0;
		double cY = 0;
		double cZ = 0;
		String dimensionID = "";
		String nbtDirection = "";
		// heldItem is a copy, so each edit below stays off the entity until the write-back at the
		// end.
		heldItem = ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy());
		cBlock = world.getBlockState(BlockPos.containing(x, y, z));
		// Binding is allowed when the stored owner UUID equals this entity's UUID, or when its
		// display name is a whole name of the stored member list. Non-players skip the
		// cooldown gate. The item must carry the camera-USB tag and the block the cameras tag.
		if ((getBlockNBTString(world, BlockPos.containing(x, y, z), PermissionsNBTNameOwnerUUIDProcedure.execute())
				.equals(entity.getStringUUID()) || PlayerBlockMemberCheckerProcedure.execute(world, x, y, z, entity))
				&& (((entity instanceof Player _player ? _player.getCooldowns().getCooldownPercent(heldItem, 0) * 100 : 0) <= 0)
						&& (heldItem.is(ItemTags.create(ResourceLocation.parse("cctvcraft:usbs/camera")))
								&& cBlock.is(BlockTags.create(ResourceLocation.parse("cctvcraft:cameras")))))) {
			// A camera block with no "on" boolean property counts as off, so only a switched-on
			// camera is bound; otherwise nothing is changed and no cooldown is set.
			if ((cBlock.getBlock().getStateDefinition().getProperty("on") instanceof BooleanProperty _getbp75 ? cBlock.getValue(_getbp75) : false)) {
				// The key is fetched once and reused by every branch of the facing chain below.
				nbtDirection = CameraUsbNBTNameDirectionProcedure.execute();
				// Damage is applied only on a ServerLevel, and the empty callback means a break
				// triggers no extra action here.
				if (world instanceof ServerLevel _level)
					heldItem.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				// The 20-tick cooldown lands on the item that the gate above tests, so a repeat
				// click within that time fails the gate.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(heldItem, (int) 20);
				{
					// Coordinates are floored to the block corner, e.g. x = -3.5 is stored as
					// -4.0, matching the block that BlockPos.containing found.
					final String _tagName = CameraUsbNBTNamePosXProcedure.execute();
					final double _tagValue = Math.floor(x);
					CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putDouble(_tagName, _tagValue));
				}
				{
					final String _tagName = CameraUsbNBTNamePosYProcedure.execute();
					final double _tagValue = Math.floor(y);
					CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putDouble(_tagName, _tagValue));
				}
				{
					final String _tagName = CameraUsbNBTNamePosZProcedure.execute();
					final double _tagValue = Math.floor(z);
					CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putDouble(_tagName, _tagValue));
				}
				// The direction is recomputed for each test; the final else catches the one
				// remaining value, SOUTH, which is also what a Z axis maps to.
				if (getDirectionFromBlockState(cBlock) == Direction.DOWN) {
					{
						final String _tagName = nbtDirection;
						final String _tagValue = "Down";
						CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putString(_tagName, _tagValue));
					}
				} else if (getDirectionFromBlockState(cBlock) == Direction.UP) {
					{
						final String _tagName = nbtDirection;
						final String _tagValue = "Up";
						CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putString(_tagName, _tagValue));
					}
				} else if (getDirectionFromBlockState(cBlock) == Direction.WEST) {
					{
						final String _tagName = nbtDirection;
						final String _tagValue = "West";
						CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putString(_tagName, _tagValue));
					}
				} else if (getDirectionFromBlockState(cBlock) == Direction.EAST) {
					{
						final String _tagName = nbtDirection;
						final String _tagValue = "East";
						CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putString(_tagName, _tagValue));
					}
				} else if (getDirectionFromBlockState(cBlock) == Direction.NORTH) {
					{
						final String _tagName = nbtDirection;
						final String _tagValue = "North";
						CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putString(_tagName, _tagValue));
					}
				} else {
					{
						final String _tagName = nbtDirection;
						final String _tagValue = "South";
						CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putString(_tagName, _tagValue));
					}
				}
				{
					// Stores the dimension string from GetDimensionNameProcedure alongside the
					// coordinates, so the record names the level as well as the block.
					final String _tagName = CameraUsbNBTNameWorldProcedure.execute();
					final String _tagValue = GetDimensionNameProcedure.execute(world);
					CustomData.update(DataComponents.CUSTOM_DATA, heldItem, tag -> tag.putString(_tagName, _tagValue));
				}
				if (entity instanceof LivingEntity _entity) {
					// The copy keeps heldItem's count and replaces the main-hand stack outright;
					// for a player, setChanged then marks the inventory as modified.
					ItemStack _setstack = heldItem.copy();
					_setstack.setCount((int) heldItem.getCount());
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
		}
	}

	/**
	 * Reads a string from the block entity's persistent data and returns "" when there is no block
	 * entity or the key is absent, so the owner comparison fails and only the member check can
	 * pass.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getStringOr(tag, "");
		return "";
	}

	/**
	 * Prefers a "facing" Direction property, then maps an "axis" property to its positive
	 * direction (X to EAST, Y to UP, Z to SOUTH), and falls back to NORTH when neither exists.
	 */
	private static Direction getDirectionFromBlockState(BlockState blockstate) {
		if (blockstate.getBlock().getStateDefinition().getProperty("facing") instanceof EnumProperty<?> _dp && _dp.getValueClass() == Direction.class)
			return (Direction) blockstate.getValue(_dp);
		else if (blockstate.getBlock().getStateDefinition().getProperty("axis") instanceof EnumProperty<?> _ap && _ap.getValueClass() == Direction.Axis.class)
			return Direction.fromAxisAndDirection((Direction.Axis) blockstate.getValue(_ap), Direction.AxisDirection.POSITIVE);
		return Direction.NORTH;
	}
}
