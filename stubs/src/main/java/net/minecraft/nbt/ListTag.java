// Stand-in for Minecraft's ListTag (not the real class): only what cctvcraft calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		forEach(t -> copy.add(t.copy()));
		return copy;
	}

	@Override
	public String toString() {
		return stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]"));
	}
}
