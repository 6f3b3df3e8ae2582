/*
 * Checks the data-generation output and what it places, using the example server's data pack map
 * and its level's setBlocks, which maps each position to the state set there. One test follows
 * each ore's chain from biome modifier to placed and configured feature. The chunk tests generate
 * the chunk holding cell (0, 0)'s deposit center and inspect the ore chosen, the Y range and
 * target test, the outcrop rows at 66 and 67, a chunk outside the radius, a tag-driven ore and
 * zero density. The last test decodes JSON configs, re-encodes them and places them directly.
 */
package com.ixlatro;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixlatro.datagen.ModConfiguredFeatures;

import example.ExampleServer;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifiers;

import org.junit.jupiter.api.Test;

class WorldGenTest extends ServerTest {
    /**
     * The round trip below compares the encoded text with this string exactly, so key order and
     * number spelling must match what the codec writes; ore_id is required.
     */
    static final String IRON_JSON = "{\"ore_id\":\"minecraft:iron_ore\",\"target\":{\"predicate_type\":\"minecraft:tag_match\",\"tag\":\"minecraft:stone_ore_replaceables\"},"
            + "\"state\":{\"Name\":\"minecraft:iron_ore\"},\"density\":0.7,\"min_y\":-32,\"max_y\":64}";

    static Object entry(ExampleServer server, String registry, String name) {
        // Looks an entry up by registry and an ixlatro path, for example
        // ("worldgen/placed_feature", "iron") for ixlatro:iron; an absent key gives null, as
        // Map.get does.
        return server.dataPack.get(new ResourceKey<>(ResourceLocation.parse(registry), ResourceLocation.fromNamespaceAndPath("ixlatro", name)));
    }

    // Generates the chunk at the center of cell (0, 0)'s deposit and gives the blocks that it set.
    static Set<Block> generateCenter(ExampleServer server) {
        DepositManager.EpicenterData deposit = DepositManager.getEpicenterForCell(SEED, 0, 0);
        // >> 4 turns block coordinates into chunk coordinates and floors negatives, for example
        // 1000 >> 4 = 62 and -1 >> 4 = -1.
        server.generateChunk(deposit.centerX >> 4, deposit.centerZ >> 4);
        // Distinct blocks over every position recorded so far, including any set earlier on the
        // same server.
        return server.level.setBlocks.values().stream().map(state -> state.getBlock()).collect(Collectors.toSet());
    }

    @Test
    void dataRunWritesEachOreWithItsModifier() throws Exception {
        ExampleServer server = start();
        // 75 equals three entries per ore (a configured feature, a placed feature and a biome
        // modifier) times 25 ores, the number of completions in CommandTest.
        assertEquals(75, server.dataPack.size());
        for (String name : ModConfiguredFeatures.ORE_NAMES) assertChain(server, name, "minecraft:" + name + "_ore");
        // Modded ores are identified by a c:ores/ tag rather than a block id.
        for (String name : ModConfiguredFeatures.MODDED_ORES) assertChain(server, name, "c:ores/" + name);
    }

    // ixlatro:add_<name> adds ixlatro:<name> to the overworld, which runs the configured ixlatro:<name> of the ore.
    static void assertChain(ExampleServer server, String name, String oreId) {
        var modifier = (BiomeModifiers.AddFeaturesBiomeModifier) entry(server, "neoforge:biome_modifier", "add_" + name);
        // The cast requires the biomes to be a named tag; a direct holder set would fail here with
        // ClassCastException.
        assertEquals(BiomeTags.IS_OVERWORLD, ((HolderSet.Named<?>) modifier.biomes()).key());
        PlacedFeature placed = (PlacedFeature) modifier.features().get(0).value();
        assertSame(entry(server, "worldgen/placed_feature", name), placed);
        // assertSame requires the placed feature to hold the very configured-feature object stored
        // in the data pack, not an equal copy.
        assertSame(entry(server, "worldgen/configured_feature", name), placed.feature().value());
        assertEquals(oreId, ((OreDepositConfiguration) placed.feature().value().config()).oreId);
    }

    @Test
    void depositChunkGetsItsOreInRangeOnTargetsWithOutcrops() throws Exception {
        ExampleServer server = start();
        DepositManager.EpicenterData deposit = DepositManager.getEpicenterForCell(SEED, 0, 0);
        // Turns an id such as minecraft:iron_ore into iron, the path of its configured feature; a
        // c: tag id would not reduce this way, so this relies on cell (0, 0) holding a vanilla ore
        // for this seed.
        String name = deposit.oreId.replace("minecraft:", "").replace("_ore", "");
        OreDepositConfiguration config = (OreDepositConfiguration) ((ConfiguredFeature<?, ?>) entry(server, "worldgen/configured_feature", name)).config();
        assertEquals(Set.of(config.state.get().getBlock()), generateCenter(server));
        // Below the outcrops at y 66 and 67, only target blocks in the Y range become ore.
        ServerLevel terrain = new ServerLevel(SEED);
        server.level.setBlocks.keySet().stream().filter(pos -> pos.getY() < 66)
                .forEach(pos -> assertTrue(pos.getY() >= config.minY && pos.getY() <= config.maxY && config.target.test(terrain.getBlockState(pos), null)));
        assertTrue(server.level.setBlocks.keySet().stream().anyMatch(pos -> pos.getY() == 67));
        // A chunk of the same cell whose center lies outside the radius gets nothing.
        server.level.setBlocks.clear();
        // Steps radius + 24 blocks from the center toward the middle of the cell, which spans x 0
        // to 1599, so the chunk stays in cell (0, 0). A chunk's center lies within 8 blocks of x,
        // so it stays at least 16 past the radius. For example, a center at 1000 with radius 300
        // gives x 676, chunk 42, whose center at 680 lies 320 away.
        int x = deposit.centerX > 800 ? deposit.centerX - deposit.radius - 24 : deposit.centerX + deposit.radius + 24;
        server.generateChunk(x >> 4, deposit.centerZ >> 4);
        assertTrue(server.level.setBlocks.isEmpty());
    }

    @Test
    void taggedOrePlacesFirstBlockAndZeroDensityOnlyOutcrops() throws Exception {
        // Copper is bound first, and the expected set below shows that only the tag's first block
        // is placed.
        bindTag("c:ores/tin", Blocks.COPPER_ORE, Blocks.IRON_ORE);
        try {
            // Weights that give only tin a nonzero value make tin the ore of cell (0, 0).
            assertEquals(Set.of(Blocks.COPPER_ORE), generateCenter(start(weightsOnly("c:ores/tin"))));
        } finally {
            // The tag binding lives in the static block registry, so it is emptied here or later
            // tests would still see copper and iron in it.
            bindTag("c:ores/tin");
        }
        ExampleServer server = start("[\"Generation Math\"]", "globalDensityMultiplier = 0.0");
        assertFalse(generateCenter(server).isEmpty());
        // With density 0, blocks are still set, but only at y 66 and above, in the outcrop rows.
        assertTrue(server.level.setBlocks.keySet().stream().allMatch(pos -> pos.getY() >= 66));
    }

    @Test
    void dataPackJsonDecodesPlacesAndEncodesBack() throws Exception {
        ExampleServer server = start(weightsOnly("minecraft:iron_ore"));
        DepositManager.EpicenterData deposit = DepositManager.getEpicenterForCell(SEED, 0, 0);
        // & ~15 rounds down to the chunk's corner, for example 1000 & ~15 = 992 and -5 & ~15 =
        // -16.
        BlockPos origin = new BlockPos(deposit.centerX & ~15, 0, deposit.centerZ & ~15);
        bindTag("c:ores/iron", Blocks.IRON_ORE);
        try {
            // The second JSON replaces the fixed state with block_tag c:ores/iron, bound just
            // above to iron ore, so both forms must place the same block.
            for (String json : List.of(IRON_JSON, IRON_JSON.replace("\"state\":{\"Name\":\"minecraft:iron_ore\"}", "\"block_tag\":\"c:ores/iron\""))) {
                OreDepositConfiguration config = OreDepositConfiguration.CODEC.decode(JsonParser.parseString(json));
                assertEquals(json, OreDepositConfiguration.CODEC.encode(config).toString());
                server.level.setBlocks.clear();
                // Places through the feature directly, bypassing the biome modifier, at the
                // deposit chunk's corner with a fixed random seed; place must report success.
                assertTrue(ModFeatures.ORE_DEPOSIT.get().place(new FeaturePlaceContext<>(server.level, RandomSource.create(1), origin, config)));
                // Full block states are compared, so only iron ore's default state may appear.
                assertEquals(Set.of(Blocks.IRON_ORE.defaultBlockState()), Set.copyOf(server.level.setBlocks.values()));
            }
        } finally {
            bindTag("c:ores/iron");
        }
        String noOreId = IRON_JSON.replace("\"ore_id\":\"minecraft:iron_ore\",", "");
        // Dropping the required ore_id must make decoding throw, with a message that names the
        // key.
        assertTrue(assertThrows(JsonParseException.class, () -> OreDepositConfiguration.CODEC.decode(JsonParser.parseString(noOreId))).getMessage().contains("ore_id"));
    }
}
