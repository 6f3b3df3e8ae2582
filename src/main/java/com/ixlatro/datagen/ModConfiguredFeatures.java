/*
 * Builds the configured-feature entries used in data generation, registering one ORE_DEPOSIT
 * feature per ore under the mod's namespace. Each vanilla ore gets an explicit block state and no
 * tag. Each modded ore gets a "c:ores/<name>" tag and no state, so exactly one of the two is
 * present in each configuration. The oreId strings follow the "minecraft:<name>_ore" and
 * "c:ores/<name>" forms.
 */
package com.ixlatro.datagen;

import com.ixlatro.MassiveOreDeposits;
import com.ixlatro.ModFeatures;
import com.ixlatro.OreDepositConfiguration;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

/**
 * Datagen entry that registers one ORE_DEPOSIT configured feature per ore, keyed
 * "ixlatro:<name>".
 */
public class ModConfiguredFeatures {

    /**
     * These names match the eight explicit registerVanilla calls in bootstrap, but this class does
     * not read the array itself.
     */
    public static final String[] ORE_NAMES = {
            "coal", "iron", "copper", "gold", "redstone", "emerald", "lapis", "diamond"
    };

    /**
     * This array drives the loop in bootstrap, so adding a name here registers another tag-based
     * feature with the shared defaults.
     */
    public static final String[] MODDED_ORES = {
            "tin", "lead", "silver", "zinc", "nickel", "aluminum", "uranium", "osmium",
            "fluorite", "certus_quartz", "platinum", "iridium", "ruby", "sapphire",
            "tungsten", "cobalt", "bauxite"
    };

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // Stone and deepslate ores replace different tags. Redstone, lapis and diamond use the
        // deepslate rule together with deepslate block variants, and the rest use the stone rule.
        RuleTest stoneOreReplaceables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        RuleTest deepslateOreReplaceables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);

        // Vanilla Ores (Explicit)
        registerVanilla(context, "coal", "minecraft:coal_ore", stoneOreReplaceables, Blocks.COAL_ORE.defaultBlockState(), 0.7f, 0, 192);
        registerVanilla(context, "iron", "minecraft:iron_ore", stoneOreReplaceables, Blocks.IRON_ORE.defaultBlockState(), 0.7f, -32, 64);
        registerVanilla(context, "copper", "minecraft:copper_ore", stoneOreReplaceables, Blocks.COPPER_ORE.defaultBlockState(), 0.8f, -16, 112);
        registerVanilla(context, "gold", "minecraft:gold_ore", stoneOreReplaceables, Blocks.GOLD_ORE.defaultBlockState(), 0.6f, -64, 32);
        // Redstone is placed as the deepslate variant, only into deepslate-replaceable blocks,
        // between Y -64 and 15.
        registerVanilla(context, "redstone", "minecraft:redstone_ore", deepslateOreReplaceables, Blocks.DEEPSLATE_REDSTONE_ORE.defaultBlockState(), 0.7f, -64, 15);
        registerVanilla(context, "emerald", "minecraft:emerald_ore", stoneOreReplaceables, Blocks.EMERALD_ORE.defaultBlockState(), 0.5f, -16, 320);
        registerVanilla(context, "lapis", "minecraft:lapis_ore", deepslateOreReplaceables, Blocks.DEEPSLATE_LAPIS_ORE.defaultBlockState(), 0.6f, -64, 64);
        registerVanilla(context, "diamond", "minecraft:diamond_ore", deepslateOreReplaceables, Blocks.DEEPSLATE_DIAMOND_ORE.defaultBlockState(), 0.5f, -64, -16);

        // Modded Ores (Fallback Loop)
        for (String oreName : MODDED_ORES) {
            // All modded ores share stone replaceables, density 0.7 and Y -64 to 64. The same
            // "c:ores/<name>" string serves as both oreId and block tag, for example "c:ores/tin"
            // for "tin".
            registerTag(context, oreName, "c:ores/" + oreName, stoneOreReplaceables, "c:ores/" + oreName, 0.7f, -64, 64);
        }
    }

    public static ResourceKey<ConfiguredFeature<?, ?>> createKey(String name) {
        // For example, "iron" gives the key "ixlatro:iron".
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath(MassiveOreDeposits.MODID, name));
    }

    /**
     * The state is wrapped in Optional.of and the tag slot is left empty, so placement has a
     * concrete block.
     */
    private static void registerVanilla(BootstrapContext<ConfiguredFeature<?, ?>> context, String name, String oreId, RuleTest target, BlockState state, float density, int minY, int maxY) {
        context.register(createKey(name), new ConfiguredFeature<>(ModFeatures.ORE_DEPOSIT.get(),
                new OreDepositConfiguration(oreId, target, Optional.of(state), Optional.empty(), density, minY, maxY)));
    }

    /**
     * The state slot is left empty and the tag is supplied instead, so the block to place comes
     * from the tag.
     */
    private static void registerTag(BootstrapContext<ConfiguredFeature<?, ?>> context, String name, String oreId, RuleTest target, String tag, float density, int minY, int maxY) {
        context.register(createKey(name), new ConfiguredFeature<>(ModFeatures.ORE_DEPOSIT.get(),
                new OreDepositConfiguration(oreId, target, Optional.empty(), Optional.of(tag), density, minY, maxY)));
    }
}
