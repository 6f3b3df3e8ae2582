package com.ixlatro;

import example.ExampleServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the example server as the README's start does, in a game folder whose config file the test writes.
 */
abstract class ServerTest {
    static final long SEED = 12345;
    @TempDir
    Path gameDir;
    final List<String> messages = new ArrayList<>();

    // Each line is a line of the config file; the values left out take their defaults.
    ExampleServer start(String... lines) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.write(gameDir.resolve("config/ixlatro-common.toml"), List.of(lines));
        return new ExampleServer(gameDir, SEED);
    }

    // A source at x 0, z 0 whose answers go to messages.
    CommandSourceStack source(ExampleServer server, int permissionLevel) {
        return new CommandSourceStack(server.level, new Vec3(0, 64, 0), permissionLevel, message -> messages.add(message.getString()));
    }

    // The ore weights with 10 for the given ids, such as "c:ores/tin", and 0 for every other.
    static String weightsOnly(String... ids) {
        return "[\"Ore Weights (Rarity)\"]\n" + IxlaTroConfig.COMMON.oreWeights.keySet().stream()
                .map(id -> id.replace(":", "_").replace("/", "_") + " = " + (List.of(ids).contains(id) ? 10 : 0)).collect(Collectors.joining("\n"));
    }

    // Puts the blocks into a tag such as "c:ores/tin", as another mod's data would; no blocks empties it again.
    static void bindTag(String tag, Block... blocks) {
        BuiltInRegistries.BLOCK.bindTag(BlockTags.create(ResourceLocation.parse(tag)), List.of(blocks));
    }
}
