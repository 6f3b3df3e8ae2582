// Stand-in for Minecraft's Holder: a value, or a reference by key that is bound once its value is registered.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return () -> value; }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key) { this.key = key; }
        public void bindValue(T value) { this.value = value; }
        public boolean isBound() { return value != null; }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value " + key);
            return value;
        }
    }
}
