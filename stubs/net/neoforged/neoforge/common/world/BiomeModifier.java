// Stand-in for NeoForge's BiomeModifier: a change that a data pack makes to biomes.
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
