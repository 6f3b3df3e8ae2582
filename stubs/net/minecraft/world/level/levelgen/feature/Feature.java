// Stand-in for Minecraft's Feature: a kind of world generation that places blocks around an origin.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    // The codec reads a configured feature's config from a data pack; the stand-in's data stays in memory.
    public Feature(Codec<FC> codec) {
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
