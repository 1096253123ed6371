// Stand-in for Minecraft's Advancement (not the real class): only what cctvcraft calls.
package net.minecraft.advancements;

import java.util.List;

/** Criterion names; the advancement is done when every one is (cctvcraft's advancements give no "requirements"). */
public record Advancement(List<String> criteria) {
}
