// Stand-in for NeoForge's DeferredHolder: an entry of a DeferredRegister, bound once RegisterEvent has run.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> {
    final ResourceKey<R> key;
    private T value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }
    @SuppressWarnings("unchecked")
    void bind(R value) { this.value = (T) value; }

    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
        return value;
    }
}
