/*
 * Defines a wall camera that uses the SIMPLE_WALL_CAMERA block entity type and a state of facing,
 * angle, on and jammed. Placement records the owner through DeviceBlock and then anchors the
 * camera under the "cctvcraft:cameras" group. A server-only ticker hands the position to the
 * camera's tick procedure.
 */
package net.nordabex.cctvcraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.nordabex.cctvcraft.init.CctvcraftModBlockEntities;
import net.nordabex.cctvcraft.procedures.AnchorSpawnInDeviceProcedure;
import net.nordabex.cctvcraft.procedures.SimpleWallCameraOnTickUpdateProcedure;

/**
 * A wall camera, one block per colour. It is placed switched on, unjammed and looking straight
 * ahead: angle 4 of 0..8, each step turning it 22.5 degrees.
 */
public class SimpleWallCameraBlock extends DeviceBlock {
	/**
	 * There are nine values with 4 in the middle, so 0 and 8 each turn four steps of 22.5 degrees,
	 * which is 90 degrees to either side.
	 */
	public static final IntegerProperty ANGLE = IntegerProperty.create("angle", 0, 8);

	public SimpleWallCameraBlock(BlockBehaviour.Properties properties) {
		super(properties, CctvcraftModBlockEntities.SIMPLE_WALL_CAMERA);
		// The facing chosen at placement overrides NORTH through DeviceBlock, and the other values
		// stay as set here.
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ANGLE, 4).setValue(ON, true).setValue(JAMMED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// The parent adds no properties, so all four must be listed here before the constructor's
		// setValue calls can use them.
		builder.add(FACING, ANGLE, ON, JAMMED);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, blockstate, entity, itemstack);
		// The order matters: super records the owner before the anchor procedure runs.
		AnchorSpawnInDeviceProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), "cctvcraft:cameras");
	}

	/**
	 * Each server tick frees the camera once its viewer has left.
	 */
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState blockstate, BlockEntityType<T> type) {
		// The client gets null and so never runs the procedure. Only the block's coordinates reach
		// it.
		return world.isClientSide() ? null : (level, pos, state, blockEntity) -> SimpleWallCameraOnTickUpdateProcedure.execute(level, pos.getX(), pos.getY(), pos.getZ());
	}
}
