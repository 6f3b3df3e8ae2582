// Stand-in for Minecraft's ServerLevel: a world with a seed and plain layered terrain, which keeps the blocks set on it.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel implements WorldGenLevel {
    private final long seed;
    // The blocks set on the world, by position; every other position holds its terrain block.
    public final Map<BlockPos, BlockState> setBlocks = new HashMap<>();

    public ServerLevel(long seed) {
        this.seed = seed;
    }

    @Override
    public long getSeed() {
        return seed;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int y = 320;
        while (y > -64 && getBlockState(new BlockPos(x, y - 1, z)).is(Blocks.AIR)) y--;
        return y;
    }

    // Deepslate from y -64 to -1, stone to 63, dirt to 66 and grass at 67, above sea level 62.
    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState set = setBlocks.get(pos);
        if (set != null) return set;
        int y = pos.getY();
        Block block = y < -64 || y > 67 ? Blocks.AIR : y < 0 ? Blocks.DEEPSLATE : y < 64 ? Blocks.STONE : y < 67 ? Blocks.DIRT : Blocks.GRASS_BLOCK;
        return block.defaultBlockState();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        setBlocks.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), state);
        return true;
    }
}
