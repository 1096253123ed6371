// Stand-in for FML's ModList (not the real class): the mod ids declared by the META-INF/neoforge.mods.toml files on the class path.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModList {
	private static ModList instance;
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	private final Set<String> modIds = new LinkedHashSet<>();

	private ModList() {
		try {
			for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
				modIds.addAll(modIdsOf(url));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read mods.toml files", e);
		}
	}

	/** The modId entries of the [[mods]] tables of one mods.toml (not those of its [[dependencies.x]] tables). */
	public static Set<String> modIdsOf(URL toml) throws IOException {
		Set<String> ids = new LinkedHashSet<>();
		try (InputStream in = toml.openStream()) {
			String table = "";
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				if (line.trim().startsWith("["))
					table = line.trim();
				Matcher m = MOD_ID.matcher(line);
				if (table.equals("[[mods]]") && m.find())
					ids.add(m.group(1));
			}
		}
		return ids;
	}

	public static synchronized ModList get() {
		if (instance == null)
			instance = new ModList();
		return instance;
	}

	public boolean isLoaded(String modId) {
		return modIds.contains(modId);
	}
}
