package net.nordabex.cctvcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class CctvcraftModLoadingTest {
	/** The start command loads the mod as the loader does; what the registers declare is registered. */
	@Test
	void launcherRegistersTheModsEntriesAndPayloads() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Launcher.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		List<String> lines = printed.toString().lines().toList();
		assertEquals(List.of("Registry minecraft:block: 90", "Registry minecraft:item: 105", "Registry minecraft:sound_event: 3", "Registry minecraft:block_entity_type: 8",
				"Registry minecraft:menu: 12", "Registry minecraft:entity_type: 1", "Registry minecraft:creative_mode_tab: 2", "Registry neoforge:attachment_types: 1"),
				lines.stream().filter(l -> l.startsWith("Registry ")).toList());
		// The variables sync, the panel's slots, the menu state, the camera keys and the ten GUIs' buttons.
		assertEquals(14, lines.stream().filter(l -> l.startsWith("Payload cctvcraft:")).count(), lines.toString());
		assertTrue(lines.stream().anyMatch(l -> l.startsWith("Loaded mods: [") && l.contains("cctvcraft")), lines.toString());
	}
}
