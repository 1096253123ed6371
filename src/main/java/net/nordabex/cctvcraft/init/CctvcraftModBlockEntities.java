package net.nordabex.cctvcraft.init;

import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.nordabex.cctvcraft.block.AlarmBlock;
import net.nordabex.cctvcraft.block.IronPinlockBlock;
import net.nordabex.cctvcraft.block.SecureDoorBlock;
import net.nordabex.cctvcraft.block.SecureHatchStairsBlock;
import net.nordabex.cctvcraft.block.SecureSafeBlock;
import net.nordabex.cctvcraft.block.SimpleMonitorBlock;
import net.nordabex.cctvcraft.block.SimpleWallCameraBlock;
import net.nordabex.cctvcraft.block.UtilityPanelBlock;
import net.nordabex.cctvcraft.block.entity.DeviceBlockEntity;
import net.nordabex.cctvcraft.block.entity.InventoryBlockEntity;
import net.nordabex.cctvcraft.block.entity.SecureSafeBlockEntity;
import net.nordabex.cctvcraft.block.entity.UtilityPanelBlockEntity;

/**
 * One block entity type per kind of device, valid for every block of that kind (all sixteen
 * cameras share one type, all seventeen safes another).
 */
@EventBusSubscriber
public class CctvcraftModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cctvcraft");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeviceBlockEntity>> SIMPLE_WALL_CAMERA = register("simple_wall_camera", DeviceBlockEntity::new, SimpleWallCameraBlock.class);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeviceBlockEntity>> SIMPLE_MONITOR = register("simple_monitor", DeviceBlockEntity::new, SimpleMonitorBlock.class);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeviceBlockEntity>> ALARM = register("alarm", DeviceBlockEntity::new, AlarmBlock.class);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeviceBlockEntity>> IRON_PINLOCK = register("iron_pinlock", DeviceBlockEntity::new, IronPinlockBlock.class);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeviceBlockEntity>> SECURE_DOOR = register("secure_door", DeviceBlockEntity::new, SecureDoorBlock.class);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeviceBlockEntity>> SECURE_HATCH_STAIRS = register("secure_hatch_stairs", DeviceBlockEntity::new, SecureHatchStairsBlock.class);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<UtilityPanelBlockEntity>> UTILITY_PANEL = register("utility_panel", UtilityPanelBlockEntity::new, UtilityPanelBlock.class);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SecureSafeBlockEntity>> SECURE_SAFE = register("secure_safe", SecureSafeBlockEntity::new, SecureSafeBlock.class);

	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String name, BlockEntityType.BlockEntitySupplier<T> factory, Class<? extends Block> kind) {
		// The blocks are registered before the block entity types, so the list is complete here.
		return REGISTRY.register(name, () -> new BlockEntityType<>(factory, CctvcraftModBlocks.REGISTRY.getEntries().stream().<Block>map(DeferredHolder::get).filter(kind::isInstance).collect(Collectors.toSet())));
	}

	/**
	 * The panel and the safes answer on every side. Automation such as a hopper asks from a side
	 * and gets the handler that follows the automation conditions; procedures and menus ask with no
	 * side (null) and get the inventory itself.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, UTILITY_PANEL.get(), InventoryBlockEntity::getItemHandler);
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, SECURE_SAFE.get(), InventoryBlockEntity::getItemHandler);
	}
}
