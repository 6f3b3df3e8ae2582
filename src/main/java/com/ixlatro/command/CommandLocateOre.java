/*
 * Registers an operator-only "locateore" command that turns a short ore name into the ore ID form
 * used by DepositManager. It then searches grid cells around the command source for the nearest
 * deposit epicenter with that ID. Suggestions come from the configured ore weight keys with known
 * prefixes and suffixes stripped, and execution adds those forms back before searching. The search
 * walks square rings of cells outward from the source's own cell and stops after the first ring
 * that holds a match, then reports the result in chat.
 */
package com.ixlatro.command;

import com.ixlatro.DepositManager;
import com.ixlatro.IxlaTroConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class CommandLocateOre {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("locateore")
                .requires(source -> source.hasPermission(2)) // Operator only
                .then(Commands.argument("ore_id", StringArgumentType.word())
                        .suggests((context, builder) -> {
                            // Add auto-complete for all possible configured ores
                            List<String> suggestions = new ArrayList<>();
                            for (String key : IxlaTroConfig.COMMON.oreWeights.keySet()) {
                                if (key.startsWith("minecraft:") && key.endsWith("_ore")) {
                                    // For example, the key "minecraft:iron_ore" is suggested as
                                    // "iron", which execution maps back to "minecraft:iron_ore".
                                    suggestions.add(key.replace("minecraft:", "").replace("_ore", ""));
                                } else if (key.startsWith("c:ores/")) {
                                    suggestions.add(key.replace("c:ores/", ""));
                                } else {
                                    // Keys in any other form are offered as they stand; since they
                                    // still contain ':', execution uses them unchanged.
                                    suggestions.add(key);
                                }
                            }
                            return SharedSuggestionProvider.suggest(suggestions, builder);
                        })
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ServerLevel level = source.getLevel();
                            // StringArgumentType.word() admits no spaces, so the trimmed value is
                            // a single token.
                            String rawOreId = StringArgumentType.getString(context, "ore_id").trim();

                            // Format the ore ID correctly for our internal engine
                            String formattedOreId = rawOreId;
                            // A bare name is namespaced here: "diamond" becomes
                            // "minecraft:diamond_ore", and any name outside the eight vanilla
                            // ones, such as "tin", becomes "c:ores/tin". A namespaced ID passes
                            // through unchanged, except that "minecraft:iron" gains the "_ore"
                            // suffix.
                            if (!formattedOreId.contains(":")) {
                                if (formattedOreId.equals("coal") || formattedOreId.equals("iron") || formattedOreId.equals("copper") || formattedOreId.equals("gold") || formattedOreId.equals("redstone") || formattedOreId.equals("emerald") || formattedOreId.equals("lapis") || formattedOreId.equals("diamond")) {
                                    formattedOreId = "minecraft:" + formattedOreId + "_ore";
                                } else {
                                    formattedOreId = "c:ores/" + formattedOreId;
                                }
                            } else if (formattedOreId.startsWith("minecraft:") && !formattedOreId.endsWith("_ore")) {
                                formattedOreId += "_ore";
                            }

                            // The world seed is handed to DepositManager with each cell
                            // coordinate, so each cell's epicenter is looked up for this world.
                            long seed = level.getSeed();
                            BlockPos playerPos = BlockPos.containing(source.getPosition());

                            int gridSize = IxlaTroConfig.COMMON.gridSizeInChunks.get();

                            // ">> 4" turns a block coordinate into a chunk coordinate, and
                            // floorDiv groups chunks into grid cells, rounding down for negatives.
                            // For example, x = -1 gives chunk -1 and, with gridSize 4, cell -1,
                            // where plain division would give 0.
                            int startCellX = Math.floorDiv(playerPos.getX() >> 4, gridSize);
                            int startCellZ = Math.floorDiv(playerPos.getZ() >> 4, gridSize);

                            // Spiral outward to find the nearest target ore
                            int maxRadius = 20; // Scans up to 20 grid cells away
                            DepositManager.EpicenterData bestEpicenter = null;
                            double bestDistanceSq = Double.MAX_VALUE;

                            // The label lets the check after each ring leave all three nested
                            // loops at once.
                            searchLoop:
                            for (int radius = 0; radius <= maxRadius; radius++) {
                                for (int i = -radius; i <= radius; i++) {
                                    for (int j = -radius; j <= radius; j++) {
                                        // Only check the outer ring of the current radius to avoid recalculating inside cells
                                        if (Math.abs(i) == radius || Math.abs(j) == radius) {
                                            DepositManager.EpicenterData data = DepositManager.getEpicenterForCell(seed, startCellX + i, startCellZ + j);

                                            if (data.oreId.equals(formattedOreId)) {
                                                // Distance is measured in the XZ plane only and kept
                                                // squared, so the square root is taken once when the
                                                // result is reported.
                                                double distSq = Math.pow(playerPos.getX() - data.centerX, 2) + Math.pow(playerPos.getZ() - data.centerZ, 2);
                                                if (distSq < bestDistanceSq) {
                                                    bestDistanceSq = distSq;
                                                    bestEpicenter = data;
                                                }
                                            }
                                        }
                                    }
                                }

                                // If we found the ore in this ring, we don't need to scan further outward
                                if (bestEpicenter != null) {
                                    // Rings further out are never examined once any cell in the
                                    // current ring matches.
                                    break searchLoop;
                                }
                            }

                            if (bestEpicenter != null) {
                                final DepositManager.EpicenterData finalEpi = bestEpicenter;
                                final double finalDist = Math.sqrt(bestDistanceSq);
                                // The distance is cast to int, so it is truncated rather than
                                // rounded.
                                source.sendSuccess(() -> Component.literal("Nearest " + finalEpi.oreId + " deposit found at X: " + finalEpi.centerX + ", Z: " + finalEpi.centerZ + " (Distance: " + (int)finalDist + " blocks, Mountain Radius: " + finalEpi.radius + ")"), false);
                            } else {
                                source.sendFailure(Component.literal("Could not find any " + formattedOreId + " deposit within 32,000 blocks."));
                            }

                            // The command returns 1 whether or not a deposit was found.
                            return 1;
                        })));
    }
}
