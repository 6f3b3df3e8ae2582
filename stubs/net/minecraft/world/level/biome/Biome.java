// Stand-in for Minecraft's Biome: only the type, for biome tags and biome modifiers.
package net.minecraft.world.level.biome;

public class Biome {
}
