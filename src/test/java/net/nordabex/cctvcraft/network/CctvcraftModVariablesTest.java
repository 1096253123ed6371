package net.nordabex.cctvcraft.network;

import static net.nordabex.cctvcraft.network.CctvcraftModVariables.PLAYER_VARIABLES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.nordabex.cctvcraft.network.CctvcraftModVariables.PlayerVariables;
import standin.Host;

class CctvcraftModVariablesTest {
	private final Host host = Host.start();

	/** A change marked with markSyncDirty reaches the client's own copy after one tick; an unmarked one does not. */
	@Test
	void markedChangeReachesTheClientAfterOneTick() {
		ServerPlayer alice = host.join("Alice");
		host.tick();
		PlayerVariables server = alice.getData(PLAYER_VARIABLES), client = host.client(alice).getData(PLAYER_VARIABLES);
		server.cameraPosX = 12;
		server.cameraWorld = "minecraft:the_nether";
		host.tick();
		assertEquals(0.0, client.cameraPosX);
		server.markSyncDirty();
		host.tick();
		assertEquals(12.0, client.cameraPosX);
		assertEquals("minecraft:the_nether", client.cameraWorld);
		assertSame(client, host.client(alice).getData(PLAYER_VARIABLES));
		// The flag was cleared by the send: nothing overwrites the client's copy on the next tick.
		client.cameraPosX = 99;
		host.tick();
		assertEquals(99.0, client.cameraPosX);
	}

	/**
	 * Death keeps camera, monitor and saved-position fields and resets the lockpick, distance and info fields; coming back
	 * from the End is no death and keeps them all.
	 */
	@Test
	void deathCloneKeepsCameraFieldsAndResetsInfoLines() {
		ServerPlayer bob = host.join("Bob");
		PlayerVariables before = bob.getData(PLAYER_VARIABLES);
		before.cameraPosY = 70;
		before.cameraWorld = "minecraft:the_end";
		before.isPlayerInCameraView = true;
		before.infoLine1 = "Camera 1";
		before.infoTooltip6 = "Online";
		before.lockpickCountdownTime = 20;
		before.maxDistance = 64;
		ServerPlayer back = host.respawn(bob, false);
		assertEquals("Camera 1", back.getData(PLAYER_VARIABLES).infoLine1);
		assertEquals(64.0, back.getData(PLAYER_VARIABLES).maxDistance);
		ServerPlayer respawned = host.respawn(back, true);
		PlayerVariables after = respawned.getData(PLAYER_VARIABLES);
		assertNotSame(before, after);
		assertEquals(70.0, after.cameraPosY);
		assertEquals("minecraft:the_end", after.cameraWorld);
		assertEquals(true, after.isPlayerInCameraView);
		assertEquals("", after.infoLine1);
		assertEquals("", after.infoTooltip6);
		assertEquals(500.0, after.lockpickCountdownTime);
		assertEquals(0.0, after.maxDistance);
		host.tick();
		assertEquals(70.0, host.client(respawned).getData(PLAYER_VARIABLES).cameraPosY);
	}

	/** The variables are saved with the player and loaded when it joins again. */
	@Test
	void variablesSurviveLeavingAndJoining() {
		ServerPlayer dave = host.join("Dave");
		dave.getData(PLAYER_VARIABLES).savedWorld = "minecraft:the_nether";
		dave.getData(PLAYER_VARIABLES).monitorPosZ = -8;
		host.leave(dave);
		PlayerVariables loaded = host.join("Dave").getData(PLAYER_VARIABLES);
		assertEquals("minecraft:the_nether", loaded.savedWorld);
		assertEquals(-8.0, loaded.monitorPosZ);
	}
}
