// Stand-in for Minecraft's PackOutput: where the data run writes; the stand-in writes in memory, so it holds nothing.
package net.minecraft.data;

public class PackOutput {
}
