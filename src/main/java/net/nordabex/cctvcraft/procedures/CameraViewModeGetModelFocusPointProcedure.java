/*
 * Finds where to place a player for a simple wall camera's view. It floors the coordinates to the
 * camera block, reads the block's facing and its 0-8 "angle" property, and looks up a horizontal
 * offset in a fixed table for that facing and angle. The height is the same for every entry and is
 * lowered by the standard 1.62 standing eye height, so the returned point is for the feet while
 * the eyes sit at the table point. Blocks outside the simple_wall tag, and cameras facing UP or
 * DOWN, yield (0, 0, 0).
 */
package net.nordabex.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;

public class CameraViewModeGetModelFocusPointProcedure {
	public static Vec3 execute(LevelAccessor world, double cameraX, double cameraY, double cameraZ) {
		BlockState cBlock = Blocks.AIR.defaultBlockState();
		Direction cDirection = Direction.NORTH;
		double cAngle = 0;
		double playerX = 0;
		double playerY = 0;
		double playerZ = 0;
		double cX = 0;
		double cY = 0;
		double cZ = 0;
		// Flooring makes any point inside the block, e.g. 10.9, address block 10, so the table
		// offsets are added to the block's corner.
		cX = Math.floor(cameraX);
		cY = Math.floor(cameraY);
		cZ = Math.floor(cameraZ);
		cBlock = world.getBlockState(BlockPos.containing(cX, cY, cZ));
		cDirection = getDirectionFromBlockState(cBlock);
		// A block without an integer "angle" property gives -1, which matches no table entry, so X
		// and Z stay 0 and the result is (0, playerY, 0); values above 8 end the same way.
		cAngle = cBlock.getBlock().getStateDefinition().getProperty("angle") instanceof IntegerProperty _getip ? cBlock.getValue(_getip) : -1;
		// Example: a camera block at y = 64 gives 64 + 0.65625 - 1.62 = 63.03625 for the feet.
		playerY = cY + 0.65625 - 1.62;
		if (cBlock.is(BlockTags.create(ResourceLocation.parse("cctvcraft:cameras/simple_wall")))) {
			// For NORTH the nine points lie on a circle of radius 0.5 centred at (0.5, 0.65625)
			// within the block, 22.5 degrees apart: angle 0 is (0, 0.65625), angle 4 is (0.5,
			// 0.15625) and angle 8 is (1, 0.65625).
			if (cDirection == Direction.NORTH) {
				if (cAngle == 0) {
					playerX = cX + 0;
					playerZ = cZ + 0.65625;
				} else if (cAngle == 1) {
					playerX = cX + 0.0380625;
					playerZ = cZ + 0.46490625;
				} else if (cAngle == 2) {
					playerX = cX + 0.14644375;
					playerZ = cZ + 0.30269375;
				} else if (cAngle == 3) {
					playerX = cX + 0.30865625;
					playerZ = cZ + 0.1943125;
				} else if (cAngle == 4) {
					playerX = cX + 0.5;
					playerZ = cZ + 0.15625;
				} else if (cAngle == 5) {
					playerX = cX + 0.69134375;
					playerZ = cZ + 0.1943125;
				} else if (cAngle == 6) {
					playerX = cX + 0.85355625;
					playerZ = cZ + 0.30269375;
				} else if (cAngle == 7) {
					playerX = cX + 0.9619375;
					playerZ = cZ + 0.46490625;
				} else if (cAngle == 8) {
					playerX = cX + 1;
					playerZ = cZ + 0.65625;
				}
				// Each facing returns from inside its branch, so only an unmatched tag or facing
				// reaches the fallback at the end.
				return new Vec3(playerX, playerY, playerZ);
			} else if (cDirection == Direction.EAST) {
				if (cAngle == 0) {
					playerX = cX + 0.34375;
					playerZ = cZ + 0;
				} else if (cAngle == 1) {
					playerX = cX + 0.53509375;
					playerZ = cZ + 0.0380625;
				} else if (cAngle == 2) {
					playerX = cX + 0.69730625;
					playerZ = cZ + 0.14644375;
				} else if (cAngle == 3) {
					playerX = cX + 0.8056875;
					playerZ = cZ + 0.30865625;
				} else if (cAngle == 4) {
					playerX = cX + 0.84375;
					playerZ = cZ + 0.5;
				} else if (cAngle == 5) {
					playerX = cX + 0.8056875;
					playerZ = cZ + 0.69134375;
				} else if (cAngle == 6) {
					playerX = cX + 0.69730625;
					playerZ = cZ + 0.85355625;
				} else if (cAngle == 7) {
					playerX = cX + 0.53509375;
					playerZ = cZ + 0.9619375;
				} else if (cAngle == 8) {
					playerX = cX + 0.34375;
					playerZ = cZ + 1;
				}
				return new Vec3(playerX, playerY, playerZ);
			} else if (cDirection == Direction.SOUTH) {
				if (cAngle == 0) {
					playerX = cX + 1;
					playerZ = cZ + 0.34375;
				} else if (cAngle == 1) {
					playerX = cX + 0.9619375;
					playerZ = cZ + 0.53509375;
				} else if (cAngle == 2) {
					playerX = cX + 0.85355625;
					playerZ = cZ + 0.69730625;
				} else if (cAngle == 3) {
					playerX = cX + 0.69134375;
					playerZ = cZ + 0.8056875;
				} else if (cAngle == 4) {
					playerX = cX + 0.5;
					playerZ = cZ + 0.84375;
				} else if (cAngle == 5) {
					playerX = cX + 0.30865625;
					playerZ = cZ + 0.8056875;
				} else if (cAngle == 6) {
					playerX = cX + 0.14644375;
					playerZ = cZ + 0.69730625;
				} else if (cAngle == 7) {
					playerX = cX + 0.0380625;
					playerZ = cZ + 0.53509375;
				} else if (cAngle == 8) {
					playerX = cX + 0;
					playerZ = cZ + 0.34375;
				}
				return new Vec3(playerX, playerY, playerZ);
			} else if (cDirection == Direction.WEST) {
				if (cAngle == 0) {
					playerX = cX + 0.65625;
					playerZ = cZ + 1;
				} else if (cAngle == 1) {
					playerX = cX + 0.46490625;
					playerZ = cZ + 0.9619375;
				} else if (cAngle == 2) {
					playerX = cX + 0.30269375;
					playerZ = cZ + 0.85355625;
				} else if (cAngle == 3) {
					playerX = cX + 0.1943125;
					playerZ = cZ + 0.69134375;
				} else if (cAngle == 4) {
					playerX = cX + 0.15625;
					playerZ = cZ + 0.5;
				} else if (cAngle == 5) {
					playerX = cX + 0.1943125;
					playerZ = cZ + 0.30865625;
				} else if (cAngle == 6) {
					playerX = cX + 0.30269375;
					playerZ = cZ + 0.14644375;
				} else if (cAngle == 7) {
					playerX = cX + 0.46490625;
					playerZ = cZ + 0.0380625;
				} else if (cAngle == 8) {
					playerX = cX + 0.65625;
					playerZ = cZ + 0;
				}
				return new Vec3(playerX, playerY, playerZ);
			}
		}
		// Reached for blocks outside the simple_wall tag and for UP or DOWN facings, giving the
		// origin rather than a point near the camera.
		return new Vec3(0, 0, 0);
	}

	/**
	 * This is the same lookup as in the USB procedure: a "facing" Direction property first, then
	 * an "axis" property's positive direction, else NORTH. An axis block therefore reaches only
	 * the EAST or SOUTH table, while a Y axis gives UP and so (0, 0, 0).
	 */
	private static Direction getDirectionFromBlockState(BlockState blockstate) {
		if (blockstate.getBlock().getStateDefinition().getProperty("facing") instanceof EnumProperty<?> _dp && _dp.getValueClass() == Direction.class)
			return (Direction) blockstate.getValue(_dp);
		else if (blockstate.getBlock().getStateDefinition().getProperty("axis") instanceof EnumProperty<?> _ap && _ap.getValueClass() == Direction.Axis.class)
			return Direction.fromAxisAndDirection((Direction.Axis) blockstate.getValue(_ap), Direction.AxisDirection.POSITIVE);
		return Direction.NORTH;
	}
}
