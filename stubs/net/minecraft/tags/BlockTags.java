// Stand-in for Minecraft's BlockTags: the block tags the mod names; Blocks binds their contents.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> DIRT = create(ResourceLocation.parse("dirt"));
    public static final TagKey<Block> BASE_STONE_OVERWORLD = create(ResourceLocation.parse("base_stone_overworld"));
    public static final TagKey<Block> STONE_ORE_REPLACEABLES = create(ResourceLocation.parse("stone_ore_replaceables"));
    public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = create(ResourceLocation.parse("deepslate_ore_replaceables"));

    /**
     * Vanilla's create is private and takes a path string, but this stub's is public.
     */
    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.create(Registries.BLOCK, id);
    }
}
