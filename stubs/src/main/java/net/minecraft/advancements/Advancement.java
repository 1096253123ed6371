// Stand-in for Minecraft's Advancement (not the real class): only what cctvcraft calls.
package net.minecraft.advancements;

import java.util.List;

/** Criterion names, and the requirements: the advancement is done when each list has one done criterion. */
public record Advancement(List<String> criteria, List<List<String>> requirements) {
}
