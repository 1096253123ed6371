// Stand-in for Minecraft's Font (not the real class): fixed-width text measure, no glyphs.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
	/** Six pixels per character (the usual glyph advance); formatting codes (§ and the next character) take no room. */
	public int width(FormattedText text) {
		return text.getString().replaceAll("§.", "").length() * 6;
	}
}
