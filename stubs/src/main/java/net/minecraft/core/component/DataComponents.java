// Stand-in for Minecraft's DataComponents (not the real class): only what cctvcraft calls.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.component.CustomData;

public class DataComponents {
	/** Every type by id, for loading saved stacks. */
	public static final Map<String, DataComponentType<?>> BY_ID = new LinkedHashMap<>();
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("minecraft:custom_data");
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("minecraft:max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = register("minecraft:max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("minecraft:damage");

	private static <T> DataComponentType<T> register(String id) {
		DataComponentType<T> type = new DataComponentType<>(id);
		BY_ID.put(id, type);
		return type;
	}
}
