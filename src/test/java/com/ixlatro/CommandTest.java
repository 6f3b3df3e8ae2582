/*
 * Drives the locateore command through the example server's dispatcher with a source at x 0, z 0,
 * whose replies are collected in messages. The first test types three spellings naming iron and
 * two naming tin at permission level 2, rebuilds the expected iron report from DepositManager's
 * cells around the origin, and expects a level-0 source to be refused. The second checks the
 * offered completions.
 */
package com.ixlatro;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.ExampleServer;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
    @Test
    void locateReportsNearestDepositAndExpandsNames() throws Exception {
        ExampleServer server = start();
        for (String typed : List.of("locateore iron", "locateore minecraft:iron", "locateore minecraft:iron_ore", "locateore tin", "locateore c:ores/tin")) {
            server.dispatcher.execute(typed, source(server, 2));
        }
        // For this seed cell (-1, 0) holds iron, and no iron cell around the caller's cell (0, 0) is nearer.
        DepositManager.EpicenterData iron = DepositManager.getEpicenterForCell(SEED, -1, 0);
        assertEquals("minecraft:iron_ore", iron.oreId);
        for (int cell = 0; cell < 9; cell++) {
            // cell runs 0..8, giving cellX = cell % 3 - 1 and cellZ = cell / 3 - 1, so it covers
            // (-1, -1) at 0 through (1, 1) at 8.
            DepositManager.EpicenterData other = DepositManager.getEpicenterForCell(SEED, cell % 3 - 1, cell / 3 - 1);
            assertTrue(!other.oreId.equals(iron.oreId) || Math.hypot(other.centerX, other.centerZ) >= Math.hypot(iron.centerX, iron.centerZ));
        }
        String found = "Nearest minecraft:iron_ore deposit found at X: " + iron.centerX + ", Z: " + iron.centerZ + " (Distance: "
                + (int) Math.hypot(iron.centerX, iron.centerZ) + " blocks, Mountain Radius: " + iron.radius + ")";
        String none = "Could not find any c:ores/tin deposit within 32,000 blocks.";
        // messages keeps dispatch order: each iron spelling gives the same report, and each tin
        // spelling gives the not-found line.
        assertEquals(List.of(found, found, found, none, none), messages);
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("locateore iron", source(server, 0)));
    }

    @Test
    void completesConfiguredShortNames() throws Exception {
        ExampleServer server = start();
        assertEquals(List.of("tin"), server.dispatcher.getCompletionSuggestions("locateore ti", source(server, 2)).join().getList());
        List<String> all = server.dispatcher.getCompletionSuggestions("locateore ", source(server, 2)).join().getList();
        assertEquals(25, all.size());
        assertTrue(all.containsAll(List.of("iron", "lapis", "tin", "certus_quartz")));
    }
}
