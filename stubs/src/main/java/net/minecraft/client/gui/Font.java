// Stand-in for Minecraft's Font (not the real class): fixed-width text measure, no glyphs.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
	public final int lineHeight = 9;

	/** Six pixels per character (the usual glyph advance); formatting codes (§ and the next character) take no room. */
	public int width(String text) {
		return text.replaceAll("§.", "").length() * 6;
	}

	public int width(FormattedText text) {
		return width(text.getString());
	}
}
