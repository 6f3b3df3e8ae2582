// The example server: does NeoForge's and the game server's part for this mod, and no more. It loads the mod on the
// buses with its config, runs data generation, generates the 3 x 3 chunks around the player from the generated data,
// and runs the commands typed at its console.
package example;

import com.ixlatro.MassiveOreDeposits;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ExampleServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    // What the data run wrote, by key: configured features, placed features and biome modifiers.
    public final Map<ResourceKey<?>, Object> dataPack;
    public final ServerLevel level;

    // The config is read from gameDir/config.
    public ExampleServer(Path gameDir, long seed) {
        IEventBus modBus = BusBuilder.builder().build();
        new MassiveOreDeposits(modBus, new ModContainer(MassiveOreDeposits.class.getAnnotation(Mod.class).value(), gameDir));
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        dataPack = modBus.post(new GatherDataEvent(new DataGenerator())).getGenerator().run();
        level = new ServerLevel(seed);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    // Places in one chunk each placed feature that a biome modifier adds to #minecraft:is_overworld at UNDERGROUND_ORES.
    public void generateChunk(int chunkX, int chunkZ) {
        for (Object entry : dataPack.values()) {
            if (entry instanceof BiomeModifiers.AddFeaturesBiomeModifier modifier && modifier.biomes() instanceof HolderSet.Named<?> biomes
                    && biomes.key().equals(BiomeTags.IS_OVERWORLD) && modifier.step() == GenerationStep.Decoration.UNDERGROUND_ORES) {
                modifier.features().stream().forEach(feature -> feature.value().place(level, RandomSource.create(level.getSeed()), new BlockPos(chunkX * 16, 0, chunkZ * 16)));
            }
        }
    }

    // Arguments: seed, x, z; for example 12345 0 0. A console line ending in a tab lists its completions.
    public static void main(String[] args) throws IOException {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 12345;
        double x = args.length > 2 ? Double.parseDouble(args[1]) : 0;
        double z = args.length > 2 ? Double.parseDouble(args[2]) : 0;
        ExampleServer server = new ExampleServer(Path.of("run"), seed);
        BlockPos player = BlockPos.containing(new Vec3(x, 64, z));
        for (int chunkX = (player.getX() >> 4) - 1; chunkX <= (player.getX() >> 4) + 1; chunkX++) {
            for (int chunkZ = (player.getZ() >> 4) - 1; chunkZ <= (player.getZ() >> 4) + 1; chunkZ++) server.generateChunk(chunkX, chunkZ);
        }
        Map<String, Integer> counts = new TreeMap<>();
        server.level.setBlocks.values().forEach(state -> counts.merge(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString(), 1, Integer::sum));
        System.out.println(counts.isEmpty() ? "World generation set no ore in the 3 x 3 chunks around the player." : "World generation set " + counts);

        CommandSourceStack console = new CommandSourceStack(server.level, new Vec3(x, 64, z), 4, message -> System.out.println(message.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (line.endsWith("\t")) System.out.println(server.dispatcher.getCompletionSuggestions(line.substring(0, line.length() - 1), console).join().getList());
                else if (!line.isBlank()) server.dispatcher.execute(line, console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
