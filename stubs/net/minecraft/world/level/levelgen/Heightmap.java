// Stand-in for Minecraft's Heightmap: only the heightmap type that world generation asks for.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG
    }
}
