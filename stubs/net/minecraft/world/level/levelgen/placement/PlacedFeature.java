// Stand-in for Minecraft's PlacedFeature: a configured feature with its placement modifiers.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    // Runs the configured feature at a chunk's origin.
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.value().place(level, random, origin);
    }
}
