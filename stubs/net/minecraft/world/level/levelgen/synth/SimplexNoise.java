// Stand-in for Minecraft's SimplexNoise: smooth 3D noise in about [-1, 1], seeded from a RandomSource, computed by jnoise.
package net.minecraft.world.level.levelgen.synth;

import de.articdive.jnoise.generators.noisegen.opensimplex.SuperSimplexNoiseGenerator;

import net.minecraft.util.RandomSource;

public class SimplexNoise {
    private final SuperSimplexNoiseGenerator noise;

    public SimplexNoise(RandomSource random) { noise = SuperSimplexNoiseGenerator.newBuilder().setSeed(random.nextLong()).build(); }
    public double getValue(double x, double y, double z) { return noise.evaluateNoise(x, y, z); }
}
