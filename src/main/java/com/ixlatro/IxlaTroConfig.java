/*
 * Declares the common config: generation settings for grid size, radius bounds and a density
 * multiplier, plus one weight per ore id or ore tag. DepositManager reads the grid, radius and
 * weight values each time it picks a cell's deposit. OreDepositFeature reads the minimum radius
 * and the density multiplier while placing blocks.
 */
package com.ixlatro;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class IxlaTroConfig {

    public static final ModConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure builds Common against the builder and returns the finished spec in one pass,
        // so the value handles in COMMON belong to COMMON_SPEC, which the mod registers as its
        // COMMON config.
        Pair<Common, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public static class Common {
        /**
         * Side length of a deposit cell in chunks, from 50 to 1000; each cell holds exactly one
         * epicenter.
         */
        public final ModConfigSpec.IntValue gridSizeInChunks;
        public final ModConfigSpec.IntValue minimumRadius;
        public final ModConfigSpec.IntValue maximumRadius;
        public final ModConfigSpec.DoubleValue globalDensityMultiplier;
        /**
         * Keyed by the raw id, such as minecraft:iron_ore or c:ores/tin, which DepositManager
         * parses as a block id or a tag and which OreDepositConfiguration.oreId must match
         * exactly.
         */
        public final Map<String, ModConfigSpec.IntValue> oreWeights = new HashMap<>();

        public Common(ModConfigSpec.Builder builder) {
            builder.push("Generation Math");
            gridSizeInChunks = builder.comment("How far apart epicenters are (in chunks). 100 chunks = 1600 blocks.")
                    .defineInRange("gridSizeInChunks", 100, 50, 1000);
            minimumRadius = builder.comment("The smallest a mountain can be (in blocks).")
                    .defineInRange("minimumRadius", 200, 10, 2000);
            // DepositManager clamps this to (gridSize * 16) / 2 - 16 in any case, and lowers
            // minimumRadius to match when it exceeds the result.
            maximumRadius = builder.comment("The largest a mountain can be (in blocks). WARNING: Must be strictly less than (GridSizeInChunks * 16) / 2 to prevent overlaps.")
                    .defineInRange("maximumRadius", 400, 20, 4000);
            // OreDepositFeature multiplies this by the radial intensity and the feature's density,
            // and caps the product at 1.
            globalDensityMultiplier = builder.comment("Multiplier for how thick the ores generate. 0.5 = half as much ore, 2.0 = twice as much ore.")
                    .defineInRange("globalDensityMultiplier", 1.0, 0.0, 10.0);
            builder.pop();

            builder.push("Ore Weights (Rarity)");
            builder.comment("Higher number = More common. 0 = Disabled completely.");
            
            registerWeight(builder, "minecraft:coal_ore", 100);
            registerWeight(builder, "minecraft:iron_ore", 80);
            registerWeight(builder, "minecraft:copper_ore", 80);
            registerWeight(builder, "minecraft:redstone_ore", 50);
            registerWeight(builder, "minecraft:gold_ore", 40);
            registerWeight(builder, "minecraft:lapis_ore", 30);
            registerWeight(builder, "minecraft:diamond_ore", 10);
            registerWeight(builder, "minecraft:emerald_ore", 5);
            
            registerWeight(builder, "c:ores/tin", 60);
            registerWeight(builder, "c:ores/lead", 50);
            registerWeight(builder, "c:ores/silver", 40);
            registerWeight(builder, "c:ores/zinc", 60);
            registerWeight(builder, "c:ores/nickel", 30);
            registerWeight(builder, "c:ores/aluminum", 50);
            registerWeight(builder, "c:ores/uranium", 20);
            registerWeight(builder, "c:ores/osmium", 60);
            registerWeight(builder, "c:ores/fluorite", 40);
            registerWeight(builder, "c:ores/certus_quartz", 40);
            registerWeight(builder, "c:ores/platinum", 30);
            registerWeight(builder, "c:ores/iridium", 10);
            registerWeight(builder, "c:ores/ruby", 20);
            registerWeight(builder, "c:ores/sapphire", 20);
            registerWeight(builder, "c:ores/tungsten", 20);
            registerWeight(builder, "c:ores/cobalt", 20);
            registerWeight(builder, "c:ores/bauxite", 50);
            
            builder.pop();
        }

        private void registerWeight(ModConfigSpec.Builder builder, String id, int defaultWeight) {
            // The config key uses underscores, so c:ores/tin is stored as c_ores_tin, while the
            // map keeps the original id. Weights range from 0 to 10000, and 0 removes the ore from
            // selection.
            String safeId = id.replace(":", "_").replace("/", "_");
            oreWeights.put(id, builder.defineInRange(safeId, defaultWeight, 0, 10000));
        }
    }
}
