// Stand-in for Minecraft's GenerationStep: only the decoration step in which ores are placed.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES
    }
}
