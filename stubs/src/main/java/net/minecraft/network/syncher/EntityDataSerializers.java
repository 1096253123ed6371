// Stand-in for Minecraft's EntityDataSerializers (not the real class): only what cctvcraft calls.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Boolean> BOOLEAN = v -> v;
	public static final EntityDataSerializer<Integer> INT = v -> v;
	public static final EntityDataSerializer<String> STRING = v -> v;
}
