// Stand-in for Minecraft's PlacementModifier: a rule on where a placed feature runs.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
