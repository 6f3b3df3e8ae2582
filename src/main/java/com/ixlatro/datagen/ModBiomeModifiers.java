package com.ixlatro.datagen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {

    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        // Every modifier below targets this one biome tag.
        HolderSet.Named<Biome> overworldTag = biomes.m_254956_(BiomeTags.f_215817_);

        // Produces keys "ixlatro:add_<name>". Each one points at the placed feature of the
        // same name, so a name must be registered in ModPlacedFeatures as well. Names must be
        // distinct across both arrays, or two modifiers would share a key.
        for (String oreName : ModConfiguredFeatures.ORE_NAMES) {
            context.m_255272_(createKey("add_" + oreName),
                new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                    overworldTag,
                    HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.createKey(oreName))),
                    GenerationStep.Decoration.UNDERGROUND_ORES
                )
            );
        }

        for (String oreName : ModConfiguredFeatures.MODDED_ORES) {
            context.m_255272_(createKey("add_" + oreName),
                new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                    overworldTag,
                    HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.createKey(oreName))),
                    GenerationStep.Decoration.UNDERGROUND_ORES
                )
            );
        }
    }

    private static ResourceKey<BiomeModifier> createKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("ixlatro", name));
    }
}
