// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod, its config and the stand-in world name, and the
// contents of the vanilla block tags they are in.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block DEEPSLATE = register("deepslate");
    public static final Block DIRT = register("dirt");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block COAL_ORE = register("coal_ore");
    public static final Block IRON_ORE = register("iron_ore");
    public static final Block COPPER_ORE = register("copper_ore");
    public static final Block GOLD_ORE = register("gold_ore");
    public static final Block REDSTONE_ORE = register("redstone_ore");
    public static final Block EMERALD_ORE = register("emerald_ore");
    public static final Block LAPIS_ORE = register("lapis_ore");
    public static final Block DIAMOND_ORE = register("diamond_ore");
    public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore");
    public static final Block DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore");

    static {
        BuiltInRegistries.BLOCK.bindTag(BlockTags.DIRT, List.of(DIRT, GRASS_BLOCK));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.BASE_STONE_OVERWORLD, List.of(STONE, DEEPSLATE));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.STONE_ORE_REPLACEABLES, List.of(STONE));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.DEEPSLATE_ORE_REPLACEABLES, List.of(DEEPSLATE));
    }

    // Loading this class registers its blocks; BuiltInRegistries calls this so that they are there before any look-up.
    public static void bootStrap() {
    }

    private static Block register(String name) {
        ResourceLocation id = ResourceLocation.parse(name);
        return BuiltInRegistries.BLOCK.register(id, new Block(id));
    }
}
