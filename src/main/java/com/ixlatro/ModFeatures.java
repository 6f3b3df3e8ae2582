/*
 * Holds the deferred feature register with its single ore_deposit feature, whose settings are
 * decoded through OreDepositConfiguration.CODEC. register must be called once with the mod bus, as
 * the mod constructor does.
 */
package com.ixlatro;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    /**
     * The full feature id is ixlatro:ore_deposit.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, MassiveOreDeposits.MODID);
    public static final DeferredHolder<Feature<?>, Feature<OreDepositConfiguration>> ORE_DEPOSIT =
            FEATURES.register("ore_deposit", () -> new OreDepositFeature(OreDepositConfiguration.CODEC));

    public static void register(IEventBus eventBus) { FEATURES.register(eventBus); }
}
