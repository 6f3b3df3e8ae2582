/*
 * Maps any chunk to one deterministic deposit. The world is split into square cells of
 * gridSizeInChunks chunks, and each cell gets one epicenter, radius and ore id. These come only
 * from the world seed, the cell coordinates and the current config, so every chunk of a cell
 * computes the same result without stored state. OreDepositFeature checks a chunk against this
 * data before placing anything.
 */
package com.ixlatro;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.ModConfigSpec;

public class DepositManager {
    public static class RegisteredOre {
        public String id;
        public int weight;
        public RegisteredOre(String id, int weight) { this.id = id; this.weight = weight; }
    }

    public static class EpicenterData {
        public int centerX;
        public int centerZ;
        public int radius;
        public String oreId;
    }

    public static EpicenterData getEpicenterForChunk(long worldSeed, int chunkX, int chunkZ) {
        int gridSize = IxlaTroConfig.COMMON.gridSizeInChunks.get();
        // floorDiv keeps negative chunks in the right cell: with gridSize 100, chunk -1 lands in
        // cell -1, not cell 0.
        int cellX = Math.floorDiv(chunkX, gridSize);
        int cellZ = Math.floorDiv(chunkZ, gridSize);
        return getEpicenterForCell(worldSeed, cellX, cellZ);
    }

    public static EpicenterData getEpicenterForCell(long worldSeed, int cellX, int cellZ) {
        int gridSize = IxlaTroConfig.COMMON.gridSizeInChunks.get();
        int minRadius = IxlaTroConfig.COMMON.minimumRadius.get();
        int maxRadius = IxlaTroConfig.COMMON.maximumRadius.get();
        
        // Caps the radius at half a cell minus one chunk; with gridSize 100 that is 1600/2 - 16 =
        // 784 blocks, so the default maximum of 400 is kept.
        int maxAllowedRadius = (gridSize * 16) / 2 - 16; 
        if (maxRadius > maxAllowedRadius) maxRadius = maxAllowedRadius;
        if (minRadius > maxRadius) minRadius = maxRadius;

        // The per-cell seed mixes the cell coordinates into the world seed, so the same cell
        // always draws the same offsets, radius and ore.
        long cellSeed = worldSeed + (cellX * 341873128712L) + (cellZ * 132897987541L);
        RandomSource random = RandomSource.create(cellSeed);

        EpicenterData data = new EpicenterData();
        
        // Keeps the epicenter at least the maximum radius, in chunks, away from the cell edge:
        // radius 400 gives 25 padding chunks, so offsets fall in 25..74 for gridSize 100. Padding
        // is dropped when it would leave no room.
        int paddingChunks = (int) Math.ceil(maxRadius / 16.0);
        if (paddingChunks * 2 >= gridSize) paddingChunks = 0; 

        int offsetX = paddingChunks + random.nextInt(Math.max(1, gridSize - (paddingChunks * 2)));
        int offsetZ = paddingChunks + random.nextInt(Math.max(1, gridSize - (paddingChunks * 2)));
        
        // Converts the chunk index to blocks and adds 8, so the center sits in the middle of that
        // chunk.
        data.centerX = (cellX * gridSize + offsetX) * 16 + 8;
        data.centerZ = (cellZ * gridSize + offsetZ) * 16 + 8;
        data.radius = minRadius + random.nextInt(Math.max(1, (maxRadius - minRadius + 1)));

        List<RegisteredOre> activeOres = new ArrayList<>();
        int totalWeight = 0;

        // Only ores with a positive weight that resolve in this game become candidates. Ids under
        // c:ores/ or forge:ores/ must name a non-empty block tag, and other ids must name a
        // registered block, since an unknown id comes back as air. List order follows the
        // HashMap's iteration order.
        for (Map.Entry<String, ModConfigSpec.IntValue> entry : IxlaTroConfig.COMMON.oreWeights.entrySet()) {
            int weight = entry.getValue().get();
            if (weight > 0) {
                String id = entry.getKey();
                boolean valid = false;
                
                if (id.startsWith("c:ores/") || id.startsWith("forge:ores/")) {
                    TagKey<Block> tag = BlockTags.create(ResourceLocation.parse(id));
                    Optional<HolderSet.Named<Block>> resolvedTag = BuiltInRegistries.BLOCK.getTag(tag);
                    valid = resolvedTag.isPresent() && resolvedTag.get().size() > 0;
                } else {
                    Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
                    valid = block != Blocks.AIR;
                }
                
                if (valid) {
                    activeOres.add(new RegisteredOre(id, weight));
                    totalWeight += weight;
                }
            }
        }

        // With no candidates, coal ore is used, and the center and radius are still set.
        if (activeOres.isEmpty()) {
            data.oreId = "minecraft:coal_ore";
            return data;
        }

        // The stagger is 0..8, taken from the cell coordinates mod 3, and it shifts the draw by a
        // multiple of 17 so neighbouring cells lean toward different ores. For example, cell (4,
        // -5) gives 1 + 2*3 = 7, a shift of 119 before wrapping by totalWeight.
        int stagger = (Math.abs(cellX) % 3) + ((Math.abs(cellZ) % 3) * 3);
        int pick = (random.nextInt(totalWeight) + (stagger * 17)) % totalWeight;

        // Walks the cumulative weights: with weights 100 and 80 and pick 130, the first ore is
        // skipped (130 ≥ 100), pick becomes 30, and the second ore is selected.
        for (RegisteredOre ore : activeOres) {
            if (pick < ore.weight) {
                data.oreId = ore.id;
                break;
            }
            pick -= ore.weight;
        }
        
        if (data.oreId == null && !activeOres.isEmpty()) {
            data.oreId = activeOres.get(0).id;
        }

        return data;
    }
}
