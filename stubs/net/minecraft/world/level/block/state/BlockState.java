// Stand-in for Minecraft's BlockState: the state of a block, here always its default one.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Vanilla block states also carry property values, but a state in this stub holds only its block,
 * so each block has one state.
 */
public class BlockState {
    // {"Name": "minecraft:iron_ore"} is the default state of that block.
    public static final Codec<BlockState> CODEC = Codec.of(
            json -> BuiltInRegistries.BLOCK.get(ResourceLocation.parse(Codec.STRING.fieldOf("Name").decoder().apply(json.getAsJsonObject()))).defaultBlockState(),
            state -> {
                JsonObject json = new JsonObject();
                json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
                return json;
            });

    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.getTag(tag).map(set -> set.stream().anyMatch(holder -> holder.value() == block)).orElse(false);
    }
}
