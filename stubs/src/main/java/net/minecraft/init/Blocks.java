/* Stand-in for Minecraft's Blocks, not the real class: the few blocks a world needs here. */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public final class Blocks {

    /**
     * Only six plain Block objects, built here, where Minecraft's Blocks takes its fields, mostly
     * Block subclasses, from the block registry.
     */
    public static final Block AIR = new Block(Material.AIR, 0.0F, false, SoundType.STONE);
    public static final Block STONE = new Block(Material.ROCK, 1.5F, true, SoundType.STONE);
    public static final Block GRASS = new Block(Material.GRASS, 0.6F, true, SoundType.PLANT);
    public static final Block GLASS = new Block(Material.field_151592_s, 0.3F, false, SoundType.GLASS);
    public static final Block WATER = new Block(Material.WATER, 100.0F, false, SoundType.STONE);
    public static final Block BEDROCK = new Block(Material.ROCK, -1.0F, true, SoundType.STONE);

    private Blocks() {
    }
}
