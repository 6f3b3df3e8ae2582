// Stand-in for Minecraft's WorldGenLevel: the world as world generation reads and writes it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel {
    long getSeed();

    // The first y above the column's top block.
    int getHeight(Heightmap.Types type, int x, int z);

    BlockState getBlockState(BlockPos pos);

    boolean setBlock(BlockPos pos, BlockState state, int flags);
}
