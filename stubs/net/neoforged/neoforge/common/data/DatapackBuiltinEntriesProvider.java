// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: builds a RegistrySetBuilder's entries and writes those of
// the given mods, here in memory.
package net.neoforged.neoforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    /**
     * The output and registries arguments are ignored here, whereas NeoForge writes under the pack
     * output using the given registries.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    public Map<ResourceKey<?>, Object> run() {
        Map<ResourceKey<?>, Object> entries = builder.build();
        entries.keySet().removeIf(key -> !modIds.contains(key.location().namespace()));
        return entries;
    }
}
