// Stand-in for Minecraft's Commands (not the real class): only the command forms cctvcraft issues.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.Vec3;
import standin.Host;

/**
 * Runs, as the game does, the forms cctvcraft issues: data merge block, teleport/tp, execute as ... run, and a stand-in
 * for the cctvcraftapi mod's isOnline. Every line given is kept in the host's list; a line that fails (other mods'
 * commands such as disksntunez, bad arguments, no target) does nothing, its failure going to the source.
 */
public class Commands {
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		Host.current().commands().add(command);
		try {
			run(source, command.startsWith("/") ? command.substring(1) : command);
		} catch (RuntimeException e) {
			source.sendFailure(Component.literal(String.valueOf(e.getMessage())));
		}
	}

	private void run(CommandSourceStack source, String line) {
		String[] t = line.trim().split(" +");
		switch (t[0]) {
			case "execute" -> execute(source, line.trim().substring("execute ".length()));
			case "tp", "teleport" -> teleport(source, t);
			case "data" -> dataMerge(source, line.trim().split(" +", 7));
			case "cctvcraftapi" -> isOnline(source, t);
			default -> throw new IllegalArgumentException("Unknown or incomplete command: " + line);
		}
	}

	/** "as <targets> ..." runs the rest once per target, as that entity; "run <command>" runs the command. */
	private void execute(CommandSourceStack source, String rest) {
		String[] p = rest.split(" +", 3);
		if (p[0].equals("run") && p.length > 1)
			run(source, rest.substring(rest.indexOf("run") + 4));
		else if (p[0].equals("as") && p.length == 3)
			for (Entity e : select(source, p[1]))
				execute(source.withEntity(e), p[2]);
		else
			throw new IllegalArgumentException("Unknown or incomplete command: execute " + rest);
	}

	/** tp <targets> <x y z> [<yaw> <pitch>], the form cctvcraft issues. */
	private void teleport(CommandSourceStack source, String[] t) {
		if (t.length != 5 && t.length != 7)
			throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", t));
		Vec3 base = source.getPosition();
		Vec3 to = new Vec3(coordinate(t[2], base.x, true), coordinate(t[3], base.y, false), coordinate(t[4], base.z, true));
		for (Entity e : select(source, t[1]))
			move(e, to, t.length == 7 ? (float) coordinate(t[5], e.getYRot(), false) : e.getYRot(), t.length == 7 ? (float) coordinate(t[6], e.getXRot(), false) : e.getXRot());
	}

	private static void move(Entity e, Vec3 to, float yRot, float xRot) {
		yRot = Mth.wrapDegrees(yRot);
		xRot = Mth.wrapDegrees(xRot);
		if (e instanceof ServerPlayer player)
			player.connection.teleport(to.x, to.y, to.z, yRot, xRot);
		else {
			e.setPos(to.x, to.y, to.z);
			e.setYRot(yRot);
			e.setXRot(xRot);
			e.setYHeadRot(yRot);
		}
	}

	/** data merge block <x y z> <snbt>: merged into the block entity's saved data, which it then loads. */
	private void dataMerge(CommandSourceStack source, String[] t) {
		if (t.length != 7 || !t[1].equals("merge") || !t[2].equals("block"))
			throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", t));
		Vec3 base = source.getPosition();
		BlockPos pos = BlockPos.containing(blockCoordinate(t[3], base.x), blockCoordinate(t[4], base.y), blockCoordinate(t[5], base.z));
		ServerLevel level = level(source);
		BlockEntity be = level.getBlockEntity(pos);
		if (be == null)
			throw new IllegalArgumentException("The target block is not a block entity");
		CompoundTag old = be.saveWithFullMetadata(RegistryAccess.EMPTY);
		CompoundTag merged = old.copy().merge(TagParser.parseCompoundFully(t[6]));
		if (merged.equals(old))
			throw new IllegalArgumentException("Nothing changed. The specified properties already have these values");
		be.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, RegistryAccess.EMPTY, merged));
		be.setChanged();
		BlockState state = level.getBlockState(pos);
		level.sendBlockUpdated(pos, state, state, 3);
	}

	/**
	 * Stand-in for the cctvcraftapi mod's "isOnline x y z <targets> <uuid>": sets the block entity's
	 * cctvcraftIsOwnerOnline to whether one of the targets has that UUID.
	 */
	private void isOnline(CommandSourceStack source, String[] t) {
		if (t.length != 7 || !t[1].equals("isOnline"))
			throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", t));
		ServerLevel level = level(source);
		BlockPos pos = new BlockPos(Integer.parseInt(t[2]), Integer.parseInt(t[3]), Integer.parseInt(t[4]));
		BlockEntity be = level.getBlockEntity(pos);
		if (be == null)
			return;
		be.getPersistentData().putBoolean("cctvcraftIsOwnerOnline", select(source, t[5]).stream().anyMatch(e -> e.getStringUUID().equals(t[6])));
		be.setChanged();
		BlockState state = level.getBlockState(pos);
		level.sendBlockUpdated(pos, state, state, 3);
	}

	private static ServerLevel level(CommandSourceStack source) {
		return source.getLevel() != null ? source.getLevel() : source.getServer().overworld();
	}

	/** The selectors cctvcraft uses: @s the source entity, @p the nearest player, @a every player. */
	private static List<Entity> select(CommandSourceStack source, String selector) {
		ServerLevel level = level(source);
		List<Entity> found = new ArrayList<>();
		switch (selector) {
			case "@s" -> found.addAll(source.getEntity() == null ? List.of() : List.of(source.getEntity()));
			case "@p" -> level.players().stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).ifPresent(found::add);
			case "@a" -> found.addAll(level.players());
			default -> throw new IllegalArgumentException("Unknown selector " + selector);
		}
		if (found.isEmpty())
			throw new IllegalArgumentException("No entity was found");
		return found;
	}

	/** "~" and "~n" count from the base; a whole number on x or z means the block's middle (n + 0.5), as the game reads positions. */
	private static double coordinate(String token, double base, boolean centerCorrect) {
		if (token.startsWith("~"))
			return base + (token.length() > 1 ? Double.parseDouble(token.substring(1)) : 0);
		double v = Double.parseDouble(token);
		return centerCorrect && !token.contains(".") ? v + 0.5 : v;
	}

	private static double blockCoordinate(String token, double base) {
		return token.startsWith("~") ? coordinate(token, base, false) : Integer.parseInt(token);
	}
}
