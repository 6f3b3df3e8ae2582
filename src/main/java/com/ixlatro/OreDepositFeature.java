package com.ixlatro;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

/**
 * Generates large, complex geological deposits.
 * Places the designated ore block in a chunk only if this ore was picked for the
 * chunk's grid cell and the chunk lies within the deposit's radius around its epicenter.
 * Uses 3D simplex noise to create veined, cloud-like distributions.
 */
public class OreDepositFeature extends Feature<OreDepositConfiguration> {

    public OreDepositFeature(Codec<OreDepositConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<OreDepositConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        OreDepositConfiguration config = context.config();
        long seed = level.getSeed();

        // Shifting right by 4 turns block coordinates into chunk coordinates, flooring for
        // negative values.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        
        // Ask DepositManager for the math
        DepositManager.EpicenterData epicenter = DepositManager.getEpicenterForChunk(seed, chunkX, chunkZ);

        // Ensure this feature is allowed to spawn in this chunk
        if (!epicenter.oreId.equals(config.oreId)) {
            return false; 
        }

        // Tests the chunk's center column. A chunk whose center is outside the radius is skipped
        // whole, even if some of its corners are inside.
        int worldXCenter = origin.getX() + 8;
        int worldZCenter = origin.getZ() + 8;

        double distSq = Math.pow(worldXCenter - epicenter.centerX, 2) + Math.pow(worldZCenter - epicenter.centerZ, 2);
        double radiusSq = Math.pow(epicenter.radius, 2);

        if (distSq > radiusSq) return false;

        // When only a tag is given, the default state of the tag's first block is used. With
        // neither state nor tag, nothing is placed.
        BlockState targetState = null;
        if (config.state.isPresent()) {
            targetState = config.state.get();
        } else if (config.blockTag.isPresent()) {
            TagKey<Block> tag = BlockTags.create(ResourceLocation.parse(config.blockTag.get()));
            Optional<HolderSet.Named<Block>> blockTag = BuiltInRegistries.BLOCK.getTag(tag);
            if (blockTag.isEmpty() || blockTag.get().size() == 0) return false;
            targetState = blockTag.get().get(0).value().defaultBlockState();
        }

        if (targetState == null) return false;

        // Salting with the block's description id gives each ore its own vein noise. The same ore
        // gets the same noise for a given seed.
        long salt = targetState.getBlock().getDescriptionId().hashCode();
        RandomSource veinRandom = RandomSource.create(seed + salt + 987654321L);
        SimplexNoise veinNoise = new SimplexNoise(veinRandom);
        
        boolean placedAny = false;

        // ===============================================
        // MOUNTAIN RANGE GENERATION (OUTCROPPINGS)
        // ===============================================
        // Determine how many lines and the length of the mountain range based on its size
        Random traceRand = new Random(epicenter.centerX * 314159L + epicenter.centerZ);
        // Seeded from the epicenter, so every chunk of a deposit draws the same theta. The range
        // [0, π) covers every direction, because the lines are symmetric.
        double theta = traceRand.nextDouble() * Math.PI; // Random angle for the mountain range
        
        // This is the raw config value, not the clamped one from DepositManager. For example,
        // radius 400 with minimum 200 gives 3 lines, each 35 blocks long.
        int minRadius = IxlaTroConfig.COMMON.minimumRadius.get();
        // Bigger epicenter radius = more lines
        int nLines = 1 + Math.max(0, (epicenter.radius - minRadius) / 75); 
        // Bigger epicenter radius = longer span visually
        int length = 15 + Math.max(0, (epicenter.radius - minRadius) / 10);
        // The offsets are centered on the axis. Three lines sit at -5, 0 and 5.
        int spacing = 5; // distance between each of the generated lines
        
        // Use a mutable position to iterate quickly
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = context.origin().getX() + x;
                int worldZ = context.origin().getZ() + z;
                
                // Get distance from center line (which runs through epicenter at angle theta)
                double dist = (worldX - epicenter.centerX) * Math.sin(theta) - (worldZ - epicenter.centerZ) * Math.cos(theta);
                
                // Get distance along the length of the line to truncate the ends
                double proj = (worldX - epicenter.centerX) * Math.cos(theta) + (worldZ - epicenter.centerZ) * Math.sin(theta);
                
                // For a length of 35, only columns with |proj| < 17.5 qualify.
                if (Math.abs(proj) < length / 2.0) {
                    for (int i = 0; i < nLines; i++) {
                        double offsetD = (i - (nLines - 1) / 2.0) * spacing;
                        
                        // A band 1.6 blocks wide, so roughly one column per row of the line.
                        if (Math.abs(dist - offsetD) < 0.8) {
                            // Randomize slightly so the line isn't a perfect straight unbroken ruler
                            if (traceRand.nextDouble() < 0.85) {
                                // The heightmap gives the first free y above the surface, so
                                // subtracting 1 reaches the top block.
                                int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, worldX, worldZ) - 1;
                                // Only place if above sea level 
                                if (surfaceY > 62) {
                                    mutable.set(worldX, surfaceY, worldZ);
                                    BlockState currentState = level.getBlockState(mutable);
                                    
                                    // Only replace dirt, stone or grass at the surface
                                    if (currentState.is(BlockTags.DIRT) || currentState.is(BlockTags.BASE_STONE_OVERWORLD) || currentState.is(Blocks.GRASS_BLOCK)) {
                                        // UPDATE_CLIENTS sends the change to clients without
                                        // triggering neighbor updates.
                                        level.setBlock(mutable, targetState, Block.UPDATE_CLIENTS);
                                        placedAny = true;
                                        
                                        // Occasionally extend the outcropping one block down
                                        if (traceRand.nextDouble() < 0.3) {
                                            mutable.set(worldX, surfaceY - 1, worldZ);
                                            // The lower block is set whatever it currently is.
                                            level.setBlock(mutable, targetState, Block.UPDATE_CLIENTS);
                                        }
                                    }
                                }
                                // Stops at the first line that places, so a column gets at most
                                // one outcrop.
                                break;
                            }
                        }
                    }
                }

                // Columns outside the circle skip the veins, but they may already have received
                // outcrop blocks above.
                double blockDistSq = Math.pow(worldX - epicenter.centerX, 2) + Math.pow(worldZ - epicenter.centerZ, 2);
                if (blockDistSq > radiusSq) continue;
        
                double distance = Math.sqrt(blockDistSq);
                // Intensity is 1 at the center and 0 at the edge. After the sine shaping, half the
                // radius gives sin(π/4) ≈ 0.71.
                double intensity = 1.0 - (distance / epicenter.radius);
                // Shape the falloff towards the edge with a sine curve
                intensity = Math.sin(intensity * Math.PI / 2.0);
                
                for (int y = config.minY; y <= config.maxY; y++) {
                    // The 0.1 scale gives veins about ten blocks across. The noise is mapped from
                    // about [-1, 1] to [0, 1].
                    double vNoise = veinNoise.getValue(worldX * 0.1, y * 0.1, worldZ * 0.1);
                    double normalizedVNoise = (vNoise + 1.0) / 2.0; 
    
                    double multiplier = IxlaTroConfig.COMMON.globalDensityMultiplier.get();
                    double targetDensity = intensity * config.density * multiplier;
                    // At 1 or above, every column position inside the radius that passes the
                    // target test becomes ore.
                    if (targetDensity > 1.0) targetDensity = 1.0;
    
                    if (normalizedVNoise < targetDensity) { 
                        mutable.set(worldX, y, worldZ); 
                        BlockState currentState = level.getBlockState(mutable);
                        
                        // Only blocks accepted by the configured RuleTest are replaced.
                        if (config.target.test(currentState, random)) {
                            level.setBlock(mutable, targetState, Block.UPDATE_CLIENTS); 
                            placedAny = true; 
                        }
                    }
                }
            }
        }

        return placedAny;
    }
}
