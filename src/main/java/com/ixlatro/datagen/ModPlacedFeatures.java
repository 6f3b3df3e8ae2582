package com.ixlatro.datagen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModPlacedFeatures {

    /**
     * Each placed feature reuses its configured feature's name. The keys live in different
     * registries, so the same string does not clash.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        for (String oreName : ModConfiguredFeatures.ORE_NAMES) {
            // The only modifier is BiomeFilter. Density and Y range come from the configuration,
            // not from placement here.
            register(context, oreName, configuredFeatures.m_255043_(ModConfiguredFeatures.createKey(oreName)), List.of(BiomeFilter.m_191561_()));
        }
        
        for (String oreName : ModConfiguredFeatures.MODDED_ORES) {
            register(context, oreName, configuredFeatures.m_255043_(ModConfiguredFeatures.createKey(oreName)), List.of(BiomeFilter.m_191561_()));
        }
    }

    public static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("ixlatro", name));
    }

    private static void register(BootstapContext<PlacedFeature> context, String name, Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers) {
        context.m_255272_(createKey(name), new PlacedFeature(configuration, modifiers));
    }
}
