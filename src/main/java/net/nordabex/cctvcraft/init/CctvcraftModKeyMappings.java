package net.nordabex.cctvcraft.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.nordabex.cctvcraft.network.CameraViewKeyMessage;

/**
 * The camera view keys. They live on the client only; a press is sent to the server, where the
 * camera and the player's game mode are changed.
 */
@EventBusSubscriber(Dist.CLIENT)
public class CctvcraftModKeyMappings {
	public static final KeyMapping ROTATE_CAMERA_LEFT = new KeyMapping("key.cctvcraft.rotate_camera_left", InputConstants.KEY_LEFT, "key.categories.cctvcraft");
	public static final KeyMapping ROTATE_CAMERA_RIGHT = new KeyMapping("key.cctvcraft.rotate_camera_right", InputConstants.KEY_RIGHT, "key.categories.cctvcraft");
	public static final KeyMapping EXIT_CAMERA = new KeyMapping("key.cctvcraft.exit_camera", InputConstants.KEY_X, "key.categories.cctvcraft");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ROTATE_CAMERA_LEFT);
		event.register(ROTATE_CAMERA_RIGHT);
		event.register(EXIT_CAMERA);
	}

	/**
	 * Every press since the last client tick sends one message; the number is the key's index in
	 * CameraViewKeyMessage. The keys work in any game mode, so also in the spectator mode of the
	 * camera view.
	 */
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		while (ROTATE_CAMERA_LEFT.consumeClick())
			ClientPacketDistributor.sendToServer(new CameraViewKeyMessage(0));
		while (ROTATE_CAMERA_RIGHT.consumeClick())
			ClientPacketDistributor.sendToServer(new CameraViewKeyMessage(1));
		while (EXIT_CAMERA.consumeClick())
			ClientPacketDistributor.sendToServer(new CameraViewKeyMessage(2));
	}
}
