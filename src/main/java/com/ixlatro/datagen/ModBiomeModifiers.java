/*
 * Builds the biome modifiers for data generation. For every ore name in the two
 * ModConfiguredFeatures name arrays, it registers one modifier that adds the placed feature of
 * that name to each biome in the overworld tag, during the underground-ores decoration step. Keys
 * come from createKey below.
 */
package com.ixlatro.datagen;

import com.ixlatro.MassiveOreDeposits;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifiers {

    /**
     * Both lookups read registries built in the same bootstrap run. getOrThrow below fails the
     * whole run if any listed name has no placed feature, rather than skipping that ore.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        // The tag is fetched once and shared by every modifier, so all ores target the same
        // overworld biome set. A missing tag throws.
        HolderSet.Named<Biome> overworldTag = biomes.getOrThrow(BiomeTags.IS_OVERWORLD);

        // Produces keys "ixlatro:add_<name>". Each one points at the placed feature of the
        // same name, so a name must be registered in ModPlacedFeatures as well. Names must be
        // distinct across both arrays, or two modifiers would share a key.
        for (String oreName : ModConfiguredFeatures.ORE_NAMES) {
            context.register(createKey("add_" + oreName),
                new BiomeModifiers.AddFeaturesBiomeModifier(
                    overworldTag,
                    HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.createKey(oreName))),
                    GenerationStep.Decoration.UNDERGROUND_ORES
                )
            );
        }

        // This loop has the same shape as the one above, for the second name array. Both loops
        // write into one key space.
        for (String oreName : ModConfiguredFeatures.MODDED_ORES) {
            context.register(createKey("add_" + oreName),
                new BiomeModifiers.AddFeaturesBiomeModifier(
                    overworldTag,
                    HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.createKey(oreName))),
                    GenerationStep.Decoration.UNDERGROUND_ORES
                )
            );
        }
    }

    /**
     * The key lives in NeoForge's biome-modifier registry and is namespaced by the mod id.
     */
    private static ResourceKey<BiomeModifier> createKey(String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath(MassiveOreDeposits.MODID, name));
    }
}
