// Stand-in for Minecraft's RuleTest: a test on a block state, read from JSON by its "predicate_type".
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
    // Only {"predicate_type": "minecraft:tag_match", "tag": "minecraft:stone_ore_replaceables"} is known here.
    public static final Codec<RuleTest> CODEC = Codec.of(json -> {
        String type = Codec.STRING.fieldOf("predicate_type").decoder().apply(json.getAsJsonObject());
        // Vanilla also decodes other predicate types, such as block_match and always_true, but
        // this stub rejects everything except tag_match.
        if (!type.equals("minecraft:tag_match")) throw new JsonParseException("Unknown predicate_type " + type);
        return new TagMatchTest(BlockTags.create(ResourceLocation.parse(Codec.STRING.fieldOf("tag").decoder().apply(json.getAsJsonObject()))));
    }, test -> {
        JsonObject json = new JsonObject();
        json.addProperty("predicate_type", "minecraft:tag_match");
        json.addProperty("tag", ((TagMatchTest) test).tag.location().toString());
        return json;
    });

    public abstract boolean test(BlockState state, RandomSource random);
}
