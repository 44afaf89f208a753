/* Stand-in for Minecraft's Block, not the real class: full cubes only. */
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {

    /** NULL_AABB: the collision box of a block that has none. */
    @Nullable
    public static final AxisAlignedBB field_185506_k = null;
    public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    public final Material material;
    public final float hardness;
    public final boolean opaque;
    private final SoundType soundType;
    private final IBlockState defaultState = () -> this;

    /** A hardness below 0 makes the block unbreakable. */
    public Block(Material material, float hardness, boolean opaque, SoundType soundType) {
        this.material = material;
        this.hardness = hardness;
        this.opaque = opaque;
        this.soundType = soundType;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    /** canCollideCheck: liquids only when asked for. */
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return !material.func_76224_d() || hitIfLiquid;
    }

    public boolean isAir(IBlockState state, World world, BlockPos pos) {
        return material == Material.AIR;
    }

    public boolean canEntityDestroy(IBlockState state, World world, BlockPos pos, Entity entity) {
        return true;
    }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) {
        return soundType;
    }
}
