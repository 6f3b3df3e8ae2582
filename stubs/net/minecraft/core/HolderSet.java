// Stand-in for Minecraft's HolderSet: a list of holders, either direct or the contents of a named tag.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public class HolderSet<T> {
    private final List<Holder<T>> contents;

    HolderSet(List<Holder<T>> contents) { this.contents = contents; }
    @SafeVarargs
    public static <T> HolderSet<T> direct(Holder<T>... holders) { return new HolderSet<>(List.of(holders)); }
    public int size() { return contents.size(); }
    public Holder<T> get(int index) { return contents.get(index); }
    public Stream<Holder<T>> stream() { return contents.stream(); }

    public static class Named<T> extends HolderSet<T> {
        private final TagKey<T> key;

        public Named(TagKey<T> key, List<Holder<T>> contents) { super(contents); this.key = key; }
        public TagKey<T> key() { return key; }
    }
}
