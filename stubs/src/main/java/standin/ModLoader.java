// Stand-in for FML's mod loading (not real code): finds the @Mod class and the @EventBusSubscriber classes in the class-path
// roots that hold a META-INF/neoforge.mods.toml (by their class files' annotation descriptors, as FML's scan does), builds
// the mod, then fires the registration events in FML's order. Loads once per JVM.
package standin;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	/** Registries get their RegisterEvent in this order: blocks, then items, then the rest. */
	private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK, Registries.ITEM, Registries.SOUND_EVENT,
			Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.ENTITY_TYPE, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
	private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
				loadModFile(toml);
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("mod loading failed", e);
		}
		for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER)
			postToMods(new RegisterEvent(key));
		postToMods(new FMLCommonSetupEvent());
		postToMods(new RegisterPayloadHandlersEvent());
		postToMods(new RegisterMenuScreensEvent());
		postToMods(new RegisterKeyMappingsEvent());
		postToMods(new RegisterCapabilitiesEvent());
		postToMods(new EntityRenderersEvent.RegisterRenderers());
	}

	public static Map<String, ModContainer> mods() {
		return Collections.unmodifiableMap(MODS);
	}

	private static void postToMods(Event event) {
		MODS.values().forEach(mod -> mod.getEventBus().post(event));
	}

	/** Builds the mod of one mods.toml and registers its subscribers; the classes are those beside the toml. */
	private static void loadModFile(URL toml) throws IOException, URISyntaxException, ReflectiveOperationException {
		Path root = Path.of(toml.toURI()).getParent().getParent();
		List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
				boolean mod = bytes.contains(descriptor(Mod.class)), subscriber = bytes.contains(descriptor(EventBusSubscriber.class));
				if (!mod && !subscriber)
					continue;
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
				Class<?> c = Class.forName(name, false, ModLoader.class.getClassLoader());
				if (c.isAnnotationPresent(Mod.class))
					mods.add(c);
				if (c.isAnnotationPresent(EventBusSubscriber.class))
					subscribers.add(c);
			}
		}
		for (String modId : ModList.modIdsOf(toml)) {
			Class<?> modClass = mods.stream().filter(c -> c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow(() -> new IllegalStateException("no @Mod class for " + modId));
			IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			ModContainer container = new ModContainer(modBus);
			MODS.put(modId, container);
			construct(modClass, container);
			for (Class<?> c : subscribers) {
				String owner = c.getAnnotation(EventBusSubscriber.class).modid();
				// Only the modid attribute decides which mod's bus gets the class. The
				// annotation's value, the dists it loads on, is never checked, unlike FML, which
				// skips a subscriber whose dists leave out the running side.
				if (owner.isEmpty() || owner.equals(modId))
					registerSubscriber(c, modBus);
			}
		}
	}

	private static String descriptor(Class<?> annotation) {
		return "L" + annotation.getName().replace('.', '/') + ";";
	}

	/** Uses the constructor whose parameters are all ones FML can supply: the mod bus, the container, the dist. */
	private static void construct(Class<?> modClass, ModContainer container) throws ReflectiveOperationException {
		for (Constructor<?> constructor : modClass.getConstructors()) {
			List<Object> args = new ArrayList<>();
			for (Class<?> type : constructor.getParameterTypes())
				args.add(type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : type == Dist.class ? Dist.CLIENT : null);
			if (!args.contains(null)) {
				constructor.newInstance(args.toArray());
				return;
			}
		}
		throw new IllegalStateException("no usable constructor in " + modClass);
	}

	/** Each static @SubscribeEvent method goes to the mod bus if its event is a mod-bus event, else to the game bus. */
	@SuppressWarnings("unchecked")
	private static void registerSubscriber(Class<?> c, IEventBus modBus) throws IllegalAccessException {
		for (Method method : c.getDeclaredMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || !Modifier.isStatic(method.getModifiers()))
				continue;
			Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
			method.setAccessible(true);
			MethodHandle handle = MethodHandles.lookup().unreflect(method);
			IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
			bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> {
				try {
					handle.invoke(event);
				} catch (RuntimeException | Error e) {
					throw e;
				} catch (Throwable e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}
}
