// Stand-in for Minecraft's Block: a block type with one default state.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    // The flag that sends a change to clients; the stand-in world keeps every block set on it.
    public static final int UPDATE_CLIENTS = 2;

    private final ResourceLocation id;
    private final BlockState defaultState = new BlockState(this);

    public Block(ResourceLocation id) { this.id = id; }
    public BlockState defaultBlockState() { return defaultState; }
    // For example "block.minecraft.iron_ore".
    public String getDescriptionId() { return "block." + id.namespace() + "." + id.path().replace('/', '.'); }
}
