// Stand-in for Minecraft's BiomeFilter: lets a feature run only in biomes that add it. The stand-in world is all one
// overworld biome, so it lets every chunk through.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter biome() {
        return INSTANCE;
    }
}
