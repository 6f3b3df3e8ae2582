// Stand-in for NeoForge's ModContainer: a loaded mod, whose configs live in the game folder's config/.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path gameDir;

    public ModContainer(String modId, Path gameDir) { this.modId = modId; this.gameDir = gameDir; }

    // Loads the config at once, for example from config/ixlatro-common.toml.
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
