// Stand-in for Minecraft's Registry: values by id, and tags of values.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();
    // What get gives for an unknown id, such as minecraft:air for blocks; null for none.
    private final ResourceLocation defaultId;

    public Registry(ResourceLocation defaultId) {
        this.defaultId = defaultId;
    }

    public T register(ResourceLocation id, T value) {
        values.put(id, value);
        return value;
    }

    public T get(ResourceLocation id) {
        return values.containsKey(id) || defaultId == null ? values.get(id) : values.get(defaultId);
    }

    public ResourceLocation getKey(T value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    // Empty for a tag that no data has bound.
    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    // Puts values into a tag, as a data pack's tag file does; an empty list leaves the tag empty.
    public void bindTag(TagKey<T> tag, List<T> contents) {
        tags.put(tag, new HolderSet.Named<>(tag, contents.stream().map(Holder::direct).toList()));
    }
}
