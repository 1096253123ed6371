package net.nordabex.cctvcraft;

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
		for (String expected : List.of("Registry minecraft:sound_event: 3", "Registry neoforge:attachment_types: 1",
				"Payload cctvcraft:player_variables_sync", "Payload cctvcraft:utility_panel_ui_slots"))
			assertTrue(lines.contains(expected), expected + " in " + lines);
		assertTrue(lines.stream().anyMatch(l -> l.startsWith("Loaded mods: [") && l.contains("cctvcraft")), lines.toString());
		assertTrue(lines.stream().filter(l -> l.startsWith("Registry ")).noneMatch(l -> l.endsWith(": 0")), lines.toString());
	}
}
