/*
 * Per-feature settings decoded from data: which config ore id the feature answers to, what block
 * it places, which blocks it may replace, and its density and height band.
 */
package com.ixlatro;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreDepositConfiguration implements FeatureConfiguration {
    /**
     * ore_id, target, density, min_y and max_y are required; state and block_tag may be omitted
     * and then decode to empty Optionals.
     */
    public static final Codec<OreDepositConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("ore_id").forGetter(cfg -> cfg.oreId),
            RuleTest.CODEC.fieldOf("target").forGetter(cfg -> cfg.target),
            BlockState.CODEC.optionalFieldOf("state").forGetter(cfg -> cfg.state),
            Codec.STRING.optionalFieldOf("block_tag").forGetter(cfg -> cfg.blockTag),
            Codec.FLOAT.fieldOf("density").forGetter(cfg -> cfg.density),
            Codec.INT.fieldOf("min_y").forGetter(cfg -> cfg.minY),
            Codec.INT.fieldOf("max_y").forGetter(cfg -> cfg.maxY)
    ).apply(instance, OreDepositConfiguration::new));

    /**
     * Must equal a key of IxlaTroConfig oreWeights exactly. Otherwise no cell ever picks it
     * and the feature places nothing.
     */
    public final String oreId;
    /**
     * OreDepositFeature tests each candidate block inside the deposit against this rule, and only
     * blocks it accepts are replaced.
     */
    public final RuleTest target;
    /**
     * OreDepositFeature places this state when present. Otherwise it uses the default state of the
     * first block in blockTag, and it places nothing when neither yields a block.
     */
    public final Optional<BlockState> state;
    public final Optional<String> blockTag;
    /**
     * Scaled by the radial intensity and the global multiplier, capped at 1, then compared against
     * noise normalized to 0..1.
     */
    public final float density;
    /**
     * Inclusive bounds of the y loop that runs through every column.
     */
    public final int minY;
    public final int maxY;

    public OreDepositConfiguration(String oreId, RuleTest target, Optional<BlockState> state, Optional<String> blockTag, float density, int minY, int maxY) {
        this.oreId = oreId;
        this.target = target;
        this.state = state;
        this.blockTag = blockTag;
        this.density = density;
        this.minY = minY;
        this.maxY = maxY;
    }
}
