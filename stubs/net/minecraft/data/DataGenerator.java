// Stand-in for Minecraft's DataGenerator: runs its providers and gathers what they write into one in-memory data pack.
package net.minecraft.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class DataGenerator {
    private final List<DataProvider> providers = new ArrayList<>();

    public PackOutput getPackOutput() { return new PackOutput(); }

    // A provider whose flag is false is left out of the run.
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public Map<ResourceKey<?>, Object> run() {
        Map<ResourceKey<?>, Object> pack = new LinkedHashMap<>();
        providers.forEach(provider -> pack.putAll(provider.run()));
        return pack;
    }
}
