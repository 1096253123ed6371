// Stand-in for the game's resource and data loading (not real code): the language file, tags and advancements of
// every mod on the class path, read from assets/<ns>/lang/en_us.json, data/<ns>/tags/<registry>/<path>.json and
// data/<ns>/advancement/<path>.json when first asked for.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Data {
	private static Map<String, String> lang;
	private static final Map<TagKey<?>, Set<ResourceLocation>> TAGS = new HashMap<>();
	private static final Map<ResourceLocation, JsonObject> ADVANCEMENTS = new HashMap<>();

	/** The en_us text of a translation key, or the key itself. */
	public static synchronized String translate(String key) {
		if (lang == null) {
			lang = new HashMap<>();
			try {
				for (URL root : Collections.list(Data.class.getClassLoader().getResources("assets")))
					for (String ns : namespaces(root))
						each("assets/" + ns + "/lang/en_us.json", json -> json.getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString())));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return lang.getOrDefault(key, key);
	}

	/** Whether the tag's files list the id (the tags here list plain ids). Missing tag files are empty tags. */
	public static synchronized boolean inTag(TagKey<?> tag, ResourceLocation id) {
		return TAGS.computeIfAbsent(tag, t -> {
			Set<ResourceLocation> ids = new LinkedHashSet<>();
			each("data/" + t.location().getNamespace() + "/tags/" + t.registry().location().getPath() + "/" + t.location().getPath() + ".json",
					json -> json.getAsJsonObject().getAsJsonArray("values").forEach(v -> ids.add(ResourceLocation.parse(v.getAsString()))));
			return ids;
		}).contains(id);
	}

	/** The JSON of an advancement, or null when no mod has one with that id. */
	public static synchronized JsonObject advancement(ResourceLocation id) {
		return ADVANCEMENTS.computeIfAbsent(id, a -> {
			List<JsonObject> found = new ArrayList<>();
			each("data/" + a.getNamespace() + "/advancement/" + a.getPath() + ".json", json -> found.add(json.getAsJsonObject()));
			return found.isEmpty() ? null : found.get(0);
		});
	}

	private static void each(String resource, Consumer<JsonElement> action) {
		try {
			for (URL url : Collections.list(Data.class.getClassLoader().getResources(resource)))
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					action.accept(JsonParser.parseReader(r));
				}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + resource, e);
		}
	}

	/** The namespace folders under one assets root, in a directory or a jar. */
	private static Set<String> namespaces(URL root) throws IOException {
		Set<String> ns = new LinkedHashSet<>();
		if (root.getProtocol().equals("jar")) {
			((JarURLConnection) root.openConnection()).getJarFile().stream().map(e -> e.getName().split("/")).filter(p -> p.length > 2 && p[0].equals("assets"))
					.forEach(p -> ns.add(p[1]));
		} else if (root.getProtocol().equals("file")) {
			try (Stream<Path> dirs = Files.list(Path.of(java.net.URI.create(root.toString())))) {
				dirs.filter(Files::isDirectory).forEach(d -> ns.add(d.getFileName().toString()));
			}
		}
		return ns;
	}
}
