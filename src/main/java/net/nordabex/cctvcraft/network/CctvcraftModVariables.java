/*
 * Keeps a per-player bundle of camera, monitor, saved-position, lockpicking and info-text values
 * as a NeoForge data attachment, saves it with the player, and mirrors it to that player's client.
 * Server-side handlers send a full snapshot on login, respawn and dimension change, and at the end
 * of any tick where markSyncDirty flagged the bundle. The clone handler copies values into a fresh
 * instance when the player entity is replaced, and drops the lockpick, distance and info fields
 * after a death. The sync packet turns the bundle into an NBT compound, and the client handler
 * reads that compound back into its own attachment on the main thread.
 */
package net.nordabex.cctvcraft.network;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.ValueIOSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.nordabex.cctvcraft.CctvcraftMod;

@EventBusSubscriber
public class CctvcraftModVariables {
	/**
	 * Entries in this register resolve only after the register has run on an event bus, so
	 * PLAYER_VARIABLES.get() fails if it is called before registration has taken place.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "cctvcraft");
	/**
	 * A serializable attachment is written and read with the player's saved data through
	 * PlayerVariables.serialize and deserialize. The factory builds a default instance the first
	 * time getData is called on a player that has none, so getData never hands back null here.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sides must register the same TYPE and STREAM_CODEC, because the id and the byte
		// layout have to agree for the client to decode what the server sends.
		CctvcraftMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The instanceof check skips the client copy of the event, so packets only go from the
		// logical server. A full snapshot is sent because a freshly joined client holds only the
		// field defaults.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		// Respawn builds a new player entity whose data clonePlayer has already filled. This push
		// brings the client's copy up to date with those copied values.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		// The client's attachment is not carried across the dimension switch, so the whole bundle
		// is sent again.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// A packet goes out only when the flag is set. Several field changes plus markSyncDirty
		// calls within one tick therefore produce a single packet at the end of that tick. Writing
		// the public fields without calling markSyncDirty leaves the client stale until the next
		// login, respawn or dimension change. All three getData calls return the same instance.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
			// Clearing the flag after the send means a later markSyncDirty call schedules the next
			// sync.
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// getOriginal is the entity being discarded and getEntity is its replacement, so data is
		// read from the first and written to the second.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		// A new instance keeps the old and new entities from sharing one mutable object. Its
		// _syncDirty starts false, and the respawn handler takes care of the client.
		PlayerVariables clone = new PlayerVariables();
		clone.blockPosX = original.blockPosX;
		clone.blockPosY = original.blockPosY;
		clone.blockPosZ = original.blockPosZ;
		clone.cameraNumber = original.cameraNumber;
		clone.cameraPosX = original.cameraPosX;
		clone.cameraPosY = original.cameraPosY;
		clone.cameraPosZ = original.cameraPosZ;
		clone.cameraWorld = original.cameraWorld;
		clone.isPlayerInCameraView = original.isPlayerInCameraView;
		// Strings are immutable, so sharing these references between the two instances cannot leak
		// a later change from one to the other.
		clone.memberNames = original.memberNames;
		clone.members = original.members;
		clone.monitorPosX = original.monitorPosX;
		clone.monitorPosY = original.monitorPosY;
		clone.monitorPosZ = original.monitorPosZ;
		clone.savedPlayerGamemode = original.savedPlayerGamemode;
		clone.savedPlayerPosX = original.savedPlayerPosX;
		clone.savedPlayerPosY = original.savedPlayerPosY;
		clone.savedPlayerPosZ = original.savedPlayerPosZ;
		clone.savedPlayerRotPitch = original.savedPlayerRotPitch;
		clone.savedPlayerRotYaw = original.savedPlayerRotYaw;
		clone.savedWorld = original.savedWorld;
		// isWasDeath is false when the entity is rebuilt without dying, for example on leaving the
		// End, and then every field is carried over. After a death the fields below keep their
		// initial values. For example, lockpickCountdownTime returns to 500.0, maxDistance to 0.0
		// and each infoLine to "". Camera, monitor, saved-position and member fields survive
		// either way.
		if (!event.isWasDeath()) {
			clone.lockpickCountdownTime = original.lockpickCountdownTime;
			clone.lockpickingDropSpeedPin0 = original.lockpickingDropSpeedPin0;
			clone.lockpickingDropSpeedPin1 = original.lockpickingDropSpeedPin1;
			clone.lockpickingDropSpeedPin2 = original.lockpickingDropSpeedPin2;
			clone.lockpickingDropSpeedPin3 = original.lockpickingDropSpeedPin3;
			clone.lockpickingDropSpeedPin4 = original.lockpickingDropSpeedPin4;
			clone.lockpickingPinLevelTimer = original.lockpickingPinLevelTimer;
			clone.lockpickIsPickingAPin = original.lockpickIsPickingAPin;
			clone.lockpickIsPin0Set = original.lockpickIsPin0Set;
			clone.lockpickIsPin1Set = original.lockpickIsPin1Set;
			clone.lockpickIsPin2Set = original.lockpickIsPin2Set;
			clone.lockpickIsPin3Set = original.lockpickIsPin3Set;
			clone.lockpickIsPin4Set = original.lockpickIsPin4Set;
			clone.lockpickLevelOfPin0 = original.lockpickLevelOfPin0;
			clone.lockpickLevelOfPin1 = original.lockpickLevelOfPin1;
			clone.lockpickLevelOfPin2 = original.lockpickLevelOfPin2;
			clone.lockpickLevelOfPin3 = original.lockpickLevelOfPin3;
			clone.lockpickLevelOfPin4 = original.lockpickLevelOfPin4;
			clone.lockpickModeEnabled = original.lockpickModeEnabled;
			clone.lockpickSelectedPin = original.lockpickSelectedPin;
			clone.lockpickShakeIndex = original.lockpickShakeIndex;
			clone.lockpickShakePin0 = original.lockpickShakePin0;
			clone.lockpickShakePin1 = original.lockpickShakePin1;
			clone.lockpickShakePin2 = original.lockpickShakePin2;
			clone.lockpickShakePin3 = original.lockpickShakePin3;
			clone.lockpickShakePin4 = original.lockpickShakePin4;
			clone.lockpickTargetLevelPin0 = original.lockpickTargetLevelPin0;
			clone.lockpickTargetLevelPin1 = original.lockpickTargetLevelPin1;
			clone.lockpickTargetLevelPin2 = original.lockpickTargetLevelPin2;
			clone.lockpickTargetLevelPin3 = original.lockpickTargetLevelPin3;
			clone.lockpickTargetLevelPin4 = original.lockpickTargetLevelPin4;
			clone.lockpickTurnerTimer = original.lockpickTurnerTimer;
			clone.maxDistance = original.maxDistance;
			clone.infoLine1 = original.infoLine1;
			clone.infoLine2 = original.infoLine2;
			clone.infoLine3 = original.infoLine3;
			clone.infoLine4 = original.infoLine4;
			clone.infoLine5 = original.infoLine5;
			clone.infoLine6 = original.infoLine6;
			clone.infoTooltip1 = original.infoTooltip1;
			clone.infoTooltip2 = original.infoTooltip2;
			clone.infoTooltip3 = original.infoTooltip3;
			clone.infoTooltip4 = original.infoTooltip4;
			clone.infoTooltip5 = original.infoTooltip5;
			clone.infoTooltip6 = original.infoTooltip6;
		}
		// setData replaces whatever attachment the new entity had. No packet is sent here, because
		// the respawn or dimension-change handler sends it.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * Flat mutable state: pin-indexed fields run 0 to 4 and the info fields run 1 to 6. Counters
	 * and selectors are stored as doubles too. A new field has to be added to serialize,
	 * deserialize and, if it should outlive the entity, clonePlayer, or it is silently lost.
	 */
	public static class PlayerVariables implements ValueIOSerializable {
		/**
		 * Not written by serialize and not copied by clonePlayer, so it never reaches disk or the
		 * client and starts false on every new instance. Only markSyncDirty sets it, and only the
		 * server tick handler reads and clears it.
		 */
		boolean _syncDirty = false;
		public double blockPosX = 0.0;
		public double blockPosY = 0.0;
		public double blockPosZ = 0.0;
		public double cameraNumber = 0.0;
		public double cameraPosX = 0.0;
		public double cameraPosY = 0.0;
		public double cameraPosZ = 0.0;
		/**
		 * Holds a dimension id as a plain string. The initial value here must match the fallback
		 * in deserialize, otherwise new players and loaded players without this key would differ.
		 */
		public String cameraWorld = "minecraft:overworld";
		public boolean isPlayerInCameraView = false;
		/**
		 * The only numeric field whose initial value is not 0.0. Its deserialize fallback is also
		 * 500.0, and clonePlayer resets it to 500.0 after a death.
		 */
		public double lockpickCountdownTime = 500.0;
		public double lockpickingDropSpeedPin0 = 0.0;
		public double lockpickingDropSpeedPin1 = 0.0;
		public double lockpickingDropSpeedPin2 = 0.0;
		public double lockpickingDropSpeedPin3 = 0.0;
		public double lockpickingDropSpeedPin4 = 0.0;
		public double lockpickingPinLevelTimer = 0.0;
		public boolean lockpickIsPickingAPin = false;
		public boolean lockpickIsPin0Set = false;
		public boolean lockpickIsPin1Set = false;
		public boolean lockpickIsPin2Set = false;
		public boolean lockpickIsPin3Set = false;
		public boolean lockpickIsPin4Set = false;
		public double lockpickLevelOfPin0 = 0.0;
		public double lockpickLevelOfPin1 = 0.0;
		public double lockpickLevelOfPin2 = 0.0;
		public double lockpickLevelOfPin3 = 0.0;
		public double lockpickLevelOfPin4 = 0.0;
		public boolean lockpickModeEnabled = false;
		public double lockpickSelectedPin = 0.0;
		public double lockpickShakeIndex = 0.0;
		public boolean lockpickShakePin0 = false;
		public boolean lockpickShakePin1 = false;
		public boolean lockpickShakePin2 = false;
		public boolean lockpickShakePin3 = false;
		public boolean lockpickShakePin4 = false;
		public double lockpickTargetLevelPin0 = 0.0;
		public double lockpickTargetLevelPin1 = 0.0;
		public double lockpickTargetLevelPin2 = 0.0;
		public double lockpickTargetLevelPin3 = 0.0;
		public double lockpickTargetLevelPin4 = 0.0;
		public String memberNames = "";
		public String members = "";
		public double monitorPosX = 0.0;
		public double monitorPosY = 0.0;
		public double monitorPosZ = 0.0;
		/**
		 * Stored as text, with the same "Survival" default used as the deserialize fallback.
		 */
		public String savedPlayerGamemode = "Survival";
		public double savedPlayerPosX = 0.0;
		public double savedPlayerPosY = 0.0;
		public double savedPlayerPosZ = 0.0;
		public double savedPlayerRotPitch = 0.0;
		public double savedPlayerRotYaw = 0.0;
		public String savedWorld = "minecraft:overworld";
		public double lockpickTurnerTimer = 0.0;
		public double maxDistance = 0.0;
		public String infoLine1 = "";
		public String infoLine2 = "";
		public String infoLine3 = "";
		public String infoLine4 = "";
		public String infoLine5 = "";
		public String infoLine6 = "";
		public String infoTooltip1 = "";
		public String infoTooltip2 = "";
		public String infoTooltip3 = "";
		public String infoTooltip4 = "";
		public String infoTooltip5 = "";
		public String infoTooltip6 = "";

		@Override
		public void serialize(ValueOutput output) {
			output.putDouble("blockPosX", this.blockPosX);
			output.putDouble("blockPosY", this.blockPosY);
			output.putDouble("blockPosZ", this.blockPosZ);
			output.putDouble("cameraNumber", this.cameraNumber);
			output.putDouble("cameraPosX", this.cameraPosX);
			output.putDouble("cameraPosY", this.cameraPosY);
			output.putDouble("cameraPosZ", this.cameraPosZ);
			output.putString("cameraWorld", this.cameraWorld);
			output.putBoolean("isPlayerInCameraView", this.isPlayerInCameraView);
			output.putDouble("lockpickCountdownTime", this.lockpickCountdownTime);
			output.putDouble("lockpickingDropSpeedPin0", this.lockpickingDropSpeedPin0);
			output.putDouble("lockpickingDropSpeedPin1", this.lockpickingDropSpeedPin1);
			output.putDouble("lockpickingDropSpeedPin2", this.lockpickingDropSpeedPin2);
			output.putDouble("lockpickingDropSpeedPin3", this.lockpickingDropSpeedPin3);
			output.putDouble("lockpickingDropSpeedPin4", this.lockpickingDropSpeedPin4);
			output.putDouble("lockpickingPinLevelTimer", this.lockpickingPinLevelTimer);
			output.putBoolean("lockpickIsPickingAPin", this.lockpickIsPickingAPin);
			output.putBoolean("lockpickIsPin0Set", this.lockpickIsPin0Set);
			output.putBoolean("lockpickIsPin1Set", this.lockpickIsPin1Set);
			output.putBoolean("lockpickIsPin2Set", this.lockpickIsPin2Set);
			output.putBoolean("lockpickIsPin3Set", this.lockpickIsPin3Set);
			output.putBoolean("lockpickIsPin4Set", this.lockpickIsPin4Set);
			output.putDouble("lockpickLevelOfPin0", this.lockpickLevelOfPin0);
			output.putDouble("lockpickLevelOfPin1", this.lockpickLevelOfPin1);
			output.putDouble("lockpickLevelOfPin2", this.lockpickLevelOfPin2);
			output.putDouble("lockpickLevelOfPin3", this.lockpickLevelOfPin3);
			output.putDouble("lockpickLevelOfPin4", this.lockpickLevelOfPin4);
			output.putBoolean("lockpickModeEnabled", this.lockpickModeEnabled);
			output.putDouble("lockpickSelectedPin", this.lockpickSelectedPin);
			output.putDouble("lockpickShakeIndex", this.lockpickShakeIndex);
			output.putBoolean("lockpickShakePin0", this.lockpickShakePin0);
			output.putBoolean("lockpickShakePin1", this.lockpickShakePin1);
			output.putBoolean("lockpickShakePin2", this.lockpickShakePin2);
			output.putBoolean("lockpickShakePin3", this.lockpickShakePin3);
			output.putBoolean("lockpickShakePin4", this.lockpickShakePin4);
			output.putDouble("lockpickTargetLevelPin0", this.lockpickTargetLevelPin0);
			output.putDouble("lockpickTargetLevelPin1", this.lockpickTargetLevelPin1);
			output.putDouble("lockpickTargetLevelPin2", this.lockpickTargetLevelPin2);
			output.putDouble("lockpickTargetLevelPin3", this.lockpickTargetLevelPin3);
			output.putDouble("lockpickTargetLevelPin4", this.lockpickTargetLevelPin4);
			output.putString("memberNames", this.memberNames);
			output.putString("members", this.members);
			output.putDouble("monitorPosX", this.monitorPosX);
			output.putDouble("monitorPosY", this.monitorPosY);
			output.putDouble("monitorPosZ", this.monitorPosZ);
			output.putString("savedPlayerGamemode", this.savedPlayerGamemode);
			output.putDouble("savedPlayerPosX", this.savedPlayerPosX);
			output.putDouble("savedPlayerPosY", this.savedPlayerPosY);
			output.putDouble("savedPlayerPosZ", this.savedPlayerPosZ);
			output.putDouble("savedPlayerRotPitch", this.savedPlayerRotPitch);
			output.putDouble("savedPlayerRotYaw", this.savedPlayerRotYaw);
			output.putString("savedWorld", this.savedWorld);
			output.putDouble("lockpickTurnerTimer", this.lockpickTurnerTimer);
			output.putDouble("maxDistance", this.maxDistance);
			output.putString("infoLine1", this.infoLine1);
			output.putString("infoLine2", this.infoLine2);
			output.putString("infoLine3", this.infoLine3);
			output.putString("infoLine4", this.infoLine4);
			output.putString("infoLine5", this.infoLine5);
			output.putString("infoLine6", this.infoLine6);
			output.putString("infoTooltip1", this.infoTooltip1);
			output.putString("infoTooltip2", this.infoTooltip2);
			output.putString("infoTooltip3", this.infoTooltip3);
			output.putString("infoTooltip4", this.infoTooltip4);
			output.putString("infoTooltip5", this.infoTooltip5);
			output.putString("infoTooltip6", this.infoTooltip6);
		}

		/**
		 * Every key has a fallback, so data saved before a field existed still loads. A missing
		 * key takes the field's initial value, mostly 0.0, false or "".
		 */
		@Override
		public void deserialize(ValueInput input) {
			this.blockPosX = input.getDoubleOr("blockPosX", 0.0);
			this.blockPosY = input.getDoubleOr("blockPosY", 0.0);
			this.blockPosZ = input.getDoubleOr("blockPosZ", 0.0);
			this.cameraNumber = input.getDoubleOr("cameraNumber", 0.0);
			this.cameraPosX = input.getDoubleOr("cameraPosX", 0.0);
			this.cameraPosY = input.getDoubleOr("cameraPosY", 0.0);
			this.cameraPosZ = input.getDoubleOr("cameraPosZ", 0.0);
			this.cameraWorld = input.getStringOr("cameraWorld", "minecraft:overworld");
			this.isPlayerInCameraView = input.getBooleanOr("isPlayerInCameraView", false);
			// The fallback repeats the initializer so that a compound missing this key yields
			// 500.0, just as a new instance does.
			this.lockpickCountdownTime = input.getDoubleOr("lockpickCountdownTime", 500.0);
			this.lockpickingDropSpeedPin0 = input.getDoubleOr("lockpickingDropSpeedPin0", 0.0);
			this.lockpickingDropSpeedPin1 = input.getDoubleOr("lockpickingDropSpeedPin1", 0.0);
			this.lockpickingDropSpeedPin2 = input.getDoubleOr("lockpickingDropSpeedPin2", 0.0);
			this.lockpickingDropSpeedPin3 = input.getDoubleOr("lockpickingDropSpeedPin3", 0.0);
			this.lockpickingDropSpeedPin4 = input.getDoubleOr("lockpickingDropSpeedPin4", 0.0);
			this.lockpickingPinLevelTimer = input.getDoubleOr("lockpickingPinLevelTimer", 0.0);
			this.lockpickIsPickingAPin = input.getBooleanOr("lockpickIsPickingAPin", false);
			this.lockpickIsPin0Set = input.getBooleanOr("lockpickIsPin0Set", false);
			this.lockpickIsPin1Set = input.getBooleanOr("lockpickIsPin1Set", false);
			this.lockpickIsPin2Set = input.getBooleanOr("lockpickIsPin2Set", false);
			this.lockpickIsPin3Set = input.getBooleanOr("lockpickIsPin3Set", false);
			this.lockpickIsPin4Set = input.getBooleanOr("lockpickIsPin4Set", false);
			this.lockpickLevelOfPin0 = input.getDoubleOr("lockpickLevelOfPin0", 0.0);
			this.lockpickLevelOfPin1 = input.getDoubleOr("lockpickLevelOfPin1", 0.0);
			this.lockpickLevelOfPin2 = input.getDoubleOr("lockpickLevelOfPin2", 0.0);
			this.lockpickLevelOfPin3 = input.getDoubleOr("lockpickLevelOfPin3", 0.0);
			this.lockpickLevelOfPin4 = input.getDoubleOr("lockpickLevelOfPin4", 0.0);
			this.lockpickModeEnabled = input.getBooleanOr("lockpickModeEnabled", false);
			this.lockpickSelectedPin = input.getDoubleOr("lockpickSelectedPin", 0.0);
			this.lockpickShakeIndex = input.getDoubleOr("lockpickShakeIndex", 0.0);
			this.lockpickShakePin0 = input.getBooleanOr("lockpickShakePin0", false);
			this.lockpickShakePin1 = input.getBooleanOr("lockpickShakePin1", false);
			this.lockpickShakePin2 = input.getBooleanOr("lockpickShakePin2", false);
			this.lockpickShakePin3 = input.getBooleanOr("lockpickShakePin3", false);
			this.lockpickShakePin4 = input.getBooleanOr("lockpickShakePin4", false);
			this.lockpickTargetLevelPin0 = input.getDoubleOr("lockpickTargetLevelPin0", 0.0);
			this.lockpickTargetLevelPin1 = input.getDoubleOr("lockpickTargetLevelPin1", 0.0);
			this.lockpickTargetLevelPin2 = input.getDoubleOr("lockpickTargetLevelPin2", 0.0);
			this.lockpickTargetLevelPin3 = input.getDoubleOr("lockpickTargetLevelPin3", 0.0);
			this.lockpickTargetLevelPin4 = input.getDoubleOr("lockpickTargetLevelPin4", 0.0);
			this.memberNames = input.getStringOr("memberNames", "");
			this.members = input.getStringOr("members", "");
			this.monitorPosX = input.getDoubleOr("monitorPosX", 0.0);
			this.monitorPosY = input.getDoubleOr("monitorPosY", 0.0);
			this.monitorPosZ = input.getDoubleOr("monitorPosZ", 0.0);
			// Each string fallback is a value, never null, so these fields stay non-null after a
			// load.
			this.savedPlayerGamemode = input.getStringOr("savedPlayerGamemode", "Survival");
			this.savedPlayerPosX = input.getDoubleOr("savedPlayerPosX", 0.0);
			this.savedPlayerPosY = input.getDoubleOr("savedPlayerPosY", 0.0);
			this.savedPlayerPosZ = input.getDoubleOr("savedPlayerPosZ", 0.0);
			this.savedPlayerRotPitch = input.getDoubleOr("savedPlayerRotPitch", 0.0);
			this.savedPlayerRotYaw = input.getDoubleOr("savedPlayerRotYaw", 0.0);
			this.savedWorld = input.getStringOr("savedWorld", "minecraft:overworld");
			this.lockpickTurnerTimer = input.getDoubleOr("lockpickTurnerTimer", 0.0);
			this.maxDistance = input.getDoubleOr("maxDistance", 0.0);
			this.infoLine1 = input.getStringOr("infoLine1", "");
			this.infoLine2 = input.getStringOr("infoLine2", "");
			this.infoLine3 = input.getStringOr("infoLine3", "");
			this.infoLine4 = input.getStringOr("infoLine4", "");
			this.infoLine5 = input.getStringOr("infoLine5", "");
			this.infoLine6 = input.getStringOr("infoLine6", "");
			this.infoTooltip1 = input.getStringOr("infoTooltip1", "");
			this.infoTooltip2 = input.getStringOr("infoTooltip2", "");
			this.infoTooltip3 = input.getStringOr("infoTooltip3", "");
			this.infoTooltip4 = input.getStringOr("infoTooltip4", "");
			this.infoTooltip5 = input.getStringOr("infoTooltip5", "");
			this.infoTooltip6 = input.getStringOr("infoTooltip6", "");
		}

		/**
		 * Server code must call this after changing fields for the change to reach the client at
		 * the end of the tick. On the client the flag is set but nothing reads it, since the tick
		 * handler only handles ServerPlayer.
		 */
		public void markSyncDirty() {
			this._syncDirty = true;
		}
	}

	/**
	 * On the server, data is the live attachment object, so the packet carries the field values it
	 * holds when it is encoded.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cctvcraft", "player_variables_sync"));
		/**
		 * The encoder writes the bundle into an NBT compound with no registry context and sends it
		 * as a single tag. Any problems reported during the write are discarded instead of thrown.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
			TagValueOutput output = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
			message.data.serialize(output);
			buffer.writeNbt(output.buildResult());
		}, (RegistryFriendlyByteBuf buffer) -> {
			// The decoder starts from a default instance, so any key missing from the received
			// compound keeps its initial value through the deserialize fallbacks.
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
			message.data.deserialize(TagValueInput.create(ProblemReporter.DISCARDING, buffer.registryAccess(), buffer.readNbt()));
			return message;
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Only clientbound packets are acted on, so a copy sent by a client to the server is
		 * ignored. enqueueWork moves the update onto the client's main thread. Serializing the
		 * message and deserializing into the existing attachment updates that object in place, so
		 * code holding a reference to it sees the new values.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> {
					TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, context.player().registryAccess());
					message.data.serialize(output);
					context.player().getData(PLAYER_VARIABLES).deserialize(TagValueInput.create(ProblemReporter.DISCARDING, context.player().registryAccess(), output.buildResult()));
				}).exceptionally(e -> {
					// Any exception thrown by the queued update disconnects the player, using the
					// exception's message as the reason.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
