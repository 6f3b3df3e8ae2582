package com.ixlatro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class DepositManagerTest extends ServerTest {
    // The ores that cells -4..4 pick, checking on the way that every chunk of a cell gets the same deposit, with its
    // radius in [200, 400] and its center 25 to 74 chunks into its 100-chunk cell.
    static Set<String> picked() {
        Set<String> ores = new HashSet<>();
        for (int cellX = -4; cellX <= 4; cellX++) {
            for (int cellZ = -4; cellZ <= 4; cellZ++) {
                DepositManager.EpicenterData data = DepositManager.getEpicenterForCell(SEED, cellX, cellZ);
                DepositManager.EpicenterData again = DepositManager.getEpicenterForChunk(SEED, cellX * 100 + 99, cellZ * 100);
                assertEquals(List.of(data.centerX, data.centerZ, data.radius, data.oreId), List.of(again.centerX, again.centerZ, again.radius, again.oreId));
                assertTrue(data.radius >= 200 && data.radius <= 400);
                assertTrue(data.centerX >= cellX * 1600 + 408 && data.centerX <= cellX * 1600 + 74 * 16 + 8);
                assertTrue(data.centerZ >= cellZ * 1600 + 408 && data.centerZ <= cellZ * 1600 + 74 * 16 + 8);
                ores.add(data.oreId);
            }
        }
        return ores;
    }

    @Test
    void pickLeavesOutWeightZeroEmptyTagsAndUnknownBlocks() throws Exception {
        start(weightsOnly("minecraft:iron_ore", "c:ores/tin"));
        assertEquals(Set.of("minecraft:iron_ore"), picked());
        bindTag("c:ores/tin", Blocks.COPPER_ORE);
        try {
            assertEquals(Set.of("minecraft:iron_ore", "c:ores/tin"), picked());
        } finally {
            bindTag("c:ores/tin");
        }
        // An id that names no block is left out as well, and with nothing left coal is the fallback.
        start(weightsOnly("c:ores/tin"));
        IxlaTroConfig.COMMON.oreWeights.put("minecraft:no_such_ore", IxlaTroConfig.COMMON.oreWeights.get("c:ores/tin"));
        try {
            assertEquals(Set.of("minecraft:coal_ore"), picked());
        } finally {
            IxlaTroConfig.COMMON.oreWeights.remove("minecraft:no_such_ore");
        }
    }
}
