/*
 * Checks that the example server loads the mod: the ore_deposit feature is registered under
 * ixlatro:ore_deposit, locateore returns 1 at level 4, and the server writes a config file with
 * its sections, comments and defaults. The second test edits the file and expects the out-of-range
 * grid size of 5 corrected to 50, both in memory and on disk.
 */
package com.ixlatro;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleServer;

import java.nio.file.Files;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class LoadTest extends ServerTest {
    @Test
    void hostLoadsFeatureConfigAndCommand() throws Exception {
        // Constructed directly rather than through start(), so no config file exists beforehand.
        ExampleServer server = new ExampleServer(gameDir, SEED);
        assertSame(ModFeatures.ORE_DEPOSIT.get(), BuiltInRegistries.FEATURE.get(ResourceLocation.parse("ixlatro:ore_deposit")));
        assertEquals(1, server.dispatcher.execute("locateore iron", source(server, 4)));
        String written = Files.readString(gameDir.resolve("config/ixlatro-common.toml"));
        for (String line : new String[] {"[\"Generation Math\"]", "#How far apart epicenters are", "gridSizeInChunks = 100", "[\"Ore Weights (Rarity)\"]", "c_ores_tin = 60"}) {
            assertTrue(written.contains(line), line);
        }
    }

    @Test
    void editedValuesAreReadAndOutOfRangeCorrected() throws Exception {
        start("[\"Generation Math\"]", "gridSizeInChunks = 5", "minimumRadius = 300", "maximumRadius = 300");
        assertEquals(50, IxlaTroConfig.COMMON.gridSizeInChunks.get());
        assertTrue(Files.readString(gameDir.resolve("config/ixlatro-common.toml")).contains("gridSizeInChunks = 50"));
        assertEquals(300, DepositManager.getEpicenterForCell(SEED, 3, -2).radius);
    }
}
