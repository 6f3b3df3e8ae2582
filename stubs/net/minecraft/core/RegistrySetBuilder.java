// Stand-in for Minecraft's RegistrySetBuilder: runs each registry's bootstrap, then checks that every holder a
// bootstrap looked up was bound to what another one registered.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private final List<RegistryBootstrap<?>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(bootstrap);
        return this;
    }

    // The registered entries by key, in the order they were registered.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<?>, Object> build() {
        Map<ResourceKey, Holder.Reference> references = new HashMap<>();
        Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
        BootstrapContext context = new BootstrapContext() {
            public Holder.Reference register(ResourceKey key, Object value) {
                entries.put(key, value);
                Holder.Reference reference = references.computeIfAbsent(key, Holder.Reference::new);
                reference.bindValue(value);
                return reference;
            }

            public HolderGetter lookup(ResourceKey registry) {
                return new HolderGetter() {
                    public Holder.Reference getOrThrow(ResourceKey key) {
                        return references.computeIfAbsent(key, Holder.Reference::new);
                    }

                    // Tags are bound by the game when it loads the data, not here.
                    public HolderSet.Named getOrThrow(TagKey tag) {
                        return new HolderSet.Named(tag, List.of());
                    }
                };
            }
        };
        bootstraps.forEach(bootstrap -> bootstrap.run(context));
        references.forEach((key, reference) -> {
            if (!reference.isBound()) throw new IllegalStateException("Unbound value " + key);
        });
        return entries;
    }
}
