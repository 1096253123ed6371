// Stand-in for NeoForge's Dist (not the real enum): only what cctvcraft calls.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
