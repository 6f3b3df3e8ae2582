/*
 * Mod entry point. The constructor wires the feature register and the common config onto the mod
 * bus and adds setup and data-generation listeners. It also registers the instance on the game bus
 * so its annotated handlers receive server-start and command-registration events. At runtime the
 * only game-bus work is registering the locate command.
 */
package com.ixlatro;

import com.ixlatro.command.CommandLocateOre;
import com.ixlatro.datagen.ModBiomeModifiers;
import com.ixlatro.datagen.ModConfiguredFeatures;
import com.ixlatro.datagen.ModPlacedFeatures;
import com.mojang.logging.LogUtils;

import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

@Mod(MassiveOreDeposits.MODID)
public class MassiveOreDeposits {
    public static final String MODID = "ixlatro";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MassiveOreDeposits(IEventBus modEventBus, ModContainer modContainer) {
        // The deferred register is attached to the mod bus during construction, so
        // ixlatro:ore_deposit exists once placed features that reference it are loaded.
        ModFeatures.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, IxlaTroConfig.COMMON_SPEC);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::gatherData);
        // Without this registration, the two @SubscribeEvent methods below would never be called.
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) { LOGGER.info("Massive Ore Deposits Initialized."); }
    /**
     * The data run writes the configured features, placed features and biome modifiers of the datagen bootstraps.
     */
    private void gatherData(final GatherDataEvent event) {
        // The provider runs only when server data is requested, and Set.of(MODID) limits its
        // output to entries in the ixlatro namespace.
        event.getGenerator().addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(event.getGenerator().getPackOutput(), event.getLookupProvider(), new RegistrySetBuilder()
                .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
                .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
                .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap), Set.of(MODID)));
    }
    @SubscribeEvent public void onServerStarting(ServerStartingEvent event) { }
    @SubscribeEvent public void onCommandRegister(RegisterCommandsEvent event) { CommandLocateOre.register(event.getDispatcher()); }
}
