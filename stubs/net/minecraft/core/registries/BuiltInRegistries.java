// Stand-in for Minecraft's BuiltInRegistries: the block and feature registries.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;

public class BuiltInRegistries {
    // An unknown block id gives minecraft:air.
    public static final Registry<Block> BLOCK = new Registry<>(ResourceLocation.parse("air"));
    public static final Registry<Feature<?>> FEATURE = new Registry<>(null);
    // The registries by key, where DeferredRegister puts its entries.
    public static final Map<ResourceKey<?>, Registry<?>> REGISTRY = Map.of(Registries.BLOCK, BLOCK, Registries.FEATURE, FEATURE);

    static {
        Blocks.bootStrap();
    }
}
