/*
 * Builds the placed features for data generation, one for each ore name in the two
 * ModConfiguredFeatures arrays. Each one wraps the configured feature of the same name. The biome
 * modifiers look these up by that name through createKey, so both sides must use the same name
 * lists.
 */
package com.ixlatro.datagen;

import com.ixlatro.MassiveOreDeposits;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModPlacedFeatures {

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        for (String oreName : ModConfiguredFeatures.ORE_NAMES) {
            // getOrThrow fails if no configured feature exists under this name.
            // BiomeFilter.biome() is the only placement modifier, so the feature places only where
            // the biome at the position lists it. No count, rarity or height modifier is added
            // here.
            register(context, oreName, configuredFeatures.getOrThrow(ModConfiguredFeatures.createKey(oreName)), List.of(BiomeFilter.biome()));
        }
        
        for (String oreName : ModConfiguredFeatures.MODDED_ORES) {
            register(context, oreName, configuredFeatures.getOrThrow(ModConfiguredFeatures.createKey(oreName)), List.of(BiomeFilter.biome()));
        }
    }

    /**
     * This is public because ModBiomeModifiers resolves placed features with it. Each name maps to
     * exactly one key.
     */
    public static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath(MassiveOreDeposits.MODID, name));
    }

    /**
     * A duplicate name would register the same key twice in the context.
     */
    private static void register(BootstrapContext<PlacedFeature> context, String name, Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers) {
        context.register(createKey(name), new PlacedFeature(configuration, modifiers));
    }
}
