// Test stand-in for the DiscsNTunez mod (not its code): the mod class its test mods.toml declares. It does nothing.
package discsntunez;

import net.neoforged.fml.common.Mod;

@Mod("discsntunez")
public class DiscsNTunezMod {
}
