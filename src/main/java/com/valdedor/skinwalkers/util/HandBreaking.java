package com.valdedor.skinwalkers.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The bare-handed block-breaking maths, kept free of any running level.
 */
public final class HandBreaking
{
    /** Tolerance below 1 at which breaking progress counts as complete. */
    private static final float EPSILON = 0.0001f;

    private HandBreaking()
    {
    }

    /** {@code progress >= 1 - }{@link #EPSILON}. */
    public static boolean isBroken(float progress)
    {
        // Per-tick strength is added up as a float and may land just short of 1, e.g. 45 steps of
        // 0.0222 can sum to 0.99999.
        return progress >= 1f - EPSILON;
    }

    /** {@link #strength(float, boolean)} for {@code state} at {@code pos}. */
    public static float strength(IBlockState state, World world, BlockPos pos)
    {
        return strength(state.func_185887_b(world, pos), state.func_185904_a().func_76229_l());
    }

    /**
     * Fraction of the block's total durability destroyed each tick with a bare
     * hand. {@code hardness < 0} means the block cannot be broken at all;
     * {@code 0} breaks instantly.
     */
    public static float strength(float hardness, boolean handHarvestable)
    {
        // Zero strength means progress never grows, so isBroken never becomes true.
        if (hardness < 0f) return 0f;
        if (hardness == 0f) return 1f;
        float slowdown = handHarvestable ? 30f : 100f;
        // Hardness 1.5 by hand gives 1/1.5/30 ≈ 0.0222 per tick, about 45 ticks; not
        // hand-harvestable gives 1/1.5/100 ≈ 0.0067, about 150 ticks.
        return 1f / hardness / slowdown;
    }
}
