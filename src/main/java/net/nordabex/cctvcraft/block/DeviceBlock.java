package net.nordabex.cctvcraft.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.nordabex.cctvcraft.procedures.RecordBlockOwnerProcedure;

/**
 * An owned device: its data lives in the persistent data of its block entity, and the player who
 * places it becomes its owner. The properties below are the ones procedures look up by name, so
 * their names must not change.
 */
public class DeviceBlock extends Block implements EntityBlock {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty ON = BooleanProperty.create("on");
	public static final BooleanProperty JAMMED = BooleanProperty.create("jammed");
	private final Supplier<? extends BlockEntityType<?>> blockEntityType;
	private final UseProcedure use;

	/**
	 * What using the block does, such as SimpleMonitorOnBlockRightClickedProcedure::execute.
	 */
	public interface UseProcedure {
		void execute(LevelAccessor world, double x, double y, double z, Entity entity);
	}

	public DeviceBlock(BlockBehaviour.Properties properties, Supplier<? extends BlockEntityType<?>> blockEntityType) {
		this(properties, blockEntityType, null);
	}

	public DeviceBlock(BlockBehaviour.Properties properties, Supplier<? extends BlockEntityType<?>> blockEntityType, UseProcedure use) {
		super(properties);
		this.blockEntityType = blockEntityType;
		this.use = use;
	}

	/**
	 * A device with a facing looks back at the player who places it, so a camera put on a wall
	 * looks away from that wall.
	 */
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockState state = defaultBlockState();
		return state.hasProperty(FACING) ? state.setValue(FACING, context.getHorizontalDirection().getOpposite()) : state;
	}

	public BlockEntityType<?> getBlockEntityType() {
		return blockEntityType.get();
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return getBlockEntityType().create(pos, state);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, blockstate, entity, itemstack);
		RecordBlockOwnerProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}

	/**
	 * Runs the block's use procedure, if it has one, on both sides, as the game calls it; the
	 * procedures open menus on the server only.
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		if (use == null)
			return super.useWithoutItem(blockstate, world, pos, entity, hit);
		use.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		return InteractionResult.SUCCESS;
	}
}
