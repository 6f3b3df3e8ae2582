// Stand-in for Minecraft's HolderLookup: only its Provider type, which data generation hands on.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
