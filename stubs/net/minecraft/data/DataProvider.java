// Stand-in for Minecraft's DataProvider: writes data; here it returns its entries by key instead of files.
package net.minecraft.data;

import java.util.Map;

import net.minecraft.resources.ResourceKey;

public interface DataProvider {
    Map<ResourceKey<?>, Object> run();
}
