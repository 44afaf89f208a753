package com.valdedor.skinwalkers.util;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Line-of-sight queries (see {@link #canSee}).
 */
public final class Sight
{
    private Sight()
    {
    }

    /**
     * Is it a glass-material block that is not an opaque full cube, which sight passes through?
     */
    public static boolean isSeeThrough(IBlockState state)
    {
        return state.func_185904_a() == Material.field_151592_s && !state.func_185914_p();
    }

    /**
     * Is there an unobstructed line of sight between two points? Runs a voxel
     * walk (Amanatides-Woo style DDA) across all blocks the segment passes
     * through; a block obstructs the line when it is {@linkplain #isSeeThrough not
     * see-through}, has a collision box, can be collided with, and its shape is
     * hit by the segment.
     */
    public static boolean canSee(World world, Vec3d from, Vec3d to)
    {
        return traverse(from, to, pos -> blocksSight(world, pos, from, to));
    }

    /** Do the eyes see the eyes? */
    public static boolean canSee(World world, Entity viewer, Entity target)
    {
        return canSee(world, eyes(viewer), eyes(target));
    }

    /** The eye point used by {@link #canSee(World, Entity, Entity)}. */
    public static Vec3d eyes(Entity entity)
    {
        return new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
    }

    private static boolean blocksSight(World world, BlockPos pos, Vec3d from, Vec3d to)
    {
        if (!world.func_175667_e(pos)) return true; // unloaded blocks count as obstructing
        IBlockState state = world.func_180495_p(pos);
        if (isSeeThrough(state)) return false;
        // blocks without a collision box don't block sight
        if (state.func_185890_d(world, pos) == Block.field_185506_k) return false;
        if (!state.func_177230_c().func_176209_a(state, false)) return false;
        return state.func_185910_a(world, pos, from, to) != null;
    }

    /**
     * Walks the voxels from {@code from} to {@code to}, returning false as soon as
     * {@code obstructed} signals an obstruction and true once the end point is
     * reached. An axis without movement gets an infinite step, so it is never
     * stepped along.
     */
    static boolean traverse(Vec3d from, Vec3d to, Predicate<BlockPos> obstructed)
    {
        // Deltas are not normalised: t runs from 0 at from to 1 at to.
        double deltaX = to.field_72450_a - from.field_72450_a, deltaY = to.field_72448_b - from.field_72448_b, deltaZ = to.field_72449_c - from.field_72449_c;
        int blockX = MathHelper.func_76128_c(from.field_72450_a);
        int blockY = MathHelper.func_76128_c(from.field_72448_b);
        int blockZ = MathHelper.func_76128_c(from.field_72449_c);

        int stepX = (int)Math.signum(deltaX);
        int stepY = (int)Math.signum(deltaY);
        int stepZ = (int)Math.signum(deltaZ);

        // tDelta is the share of the segment per block crossed, e.g. deltaX = 4 gives 0.25.
        double tDeltaX = stepX == 0 ? Double.POSITIVE_INFINITY : 1d / Math.abs(deltaX);
        double tDeltaY = stepY == 0 ? Double.POSITIVE_INFINITY : 1d / Math.abs(deltaY);
        double tDeltaZ = stepZ == 0 ? Double.POSITIVE_INFINITY : 1d / Math.abs(deltaZ);

        // From x = 2.3 moving +4: (3 - 2.3) * 0.25 = 0.175, the first X boundary.
        double tMaxX = boundary(from.field_72450_a, blockX, stepX, tDeltaX);
        double tMaxY = boundary(from.field_72448_b, blockY, stepY, tDeltaY);
        double tMaxZ = boundary(from.field_72449_c, blockZ, stepZ, tDeltaZ);

        // One new block is entered per step; a few extra steps give headroom.
        int maxSteps = (int)(Math.abs(deltaX) + Math.abs(deltaY) + Math.abs(deltaZ)) + 4;

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int i = 0; i <= maxSteps; i++)
        {
            // The start block and the end block are tested too, so an eye inside an obstructing
            // block sees nothing.
            if (obstructed.test(pos.func_181079_c(blockX, blockY, blockZ))) return false;
            // Every next boundary lies at or past t = 1, so the current block holds the end point.
            if (tMaxX >= 1 && tMaxY >= 1 && tMaxZ >= 1) return true;

            // step along the axis whose next block boundary is nearest
            if (tMaxX < tMaxY && tMaxX < tMaxZ)
            {
                // Reached only when X is strictly nearest; ties go to Y, then Z, so a corner
                // crossing enters one neighbour block at a time.
                blockX += stepX;
                tMaxX  += tDeltaX;
            }
            else if (tMaxY < tMaxZ)
            {
                blockY += stepY;
                tMaxY  += tDeltaY;
            }
            else
            {
                blockZ += stepZ;
                tMaxZ  += tDeltaZ;
            }
        }

        // Step budget used up; treat the line as clear.
        return true;
    }

    /** The parameter {@code t} at which the line crosses into the next block along one axis. */
    private static double boundary(double coordinate, int blockCoordinate, int step, double tDelta)
    {
        if (step > 0) return (blockCoordinate + 1 - coordinate) * tDelta;
        // On an exact integer coordinate this is 0, so the walk steps straight into the lower
        // block.
        if (step < 0) return (coordinate - blockCoordinate) * tDelta;
        // No movement along this axis.
        return Double.POSITIVE_INFINITY;
    }

    /**
     * The box a look must hit: the hitbox widened by 0.6 on each horizontal side
     * and extended 0.2 upwards.
     */
    public static AxisAlignedBB lookTarget(AxisAlignedBB hitbox)
    {
        // Expansion applies to both horizontal sides, so a 0.6-wide hitbox becomes 1.8 wide; the
        // 0.2 only raises the top.
        return hitbox.func_72314_b(0.6, 0D, 0.6).func_72321_a(0D, 0.2, 0D);
    }

    /**
     * Is the look vector from {@code eye} aimed at {@code box}? The box is padded
     * more the farther away it is, and an eye inside the padded box always counts.
     */
    public static boolean isAimedAt(Vec3d eye, Vec3d look, AxisAlignedBB box)
    {
        // Distance to the centre sets both the padding and the ray length.
        Vec3d centre = new Vec3d((box.field_72340_a + box.field_72336_d) / 2, (box.field_72338_b + box.field_72337_e) / 2, (box.field_72339_c + box.field_72334_f) / 2);
        double distance = eye.func_72438_d(centre);
        // Padding starts at 0.1 and grows with distance.
        AxisAlignedBB padded = box.func_186662_g(.1 + distance * .012);
        // This returns true whatever way the look points.
        if (padded.func_72318_a(eye)) return true;
        // The ray reaches 4 past the centre distance; at distance 10 the padding is 0.22 and the
        // ray 14 long.
        return padded.func_72327_a(eye, eye.func_178787_e(look.func_186678_a(distance + 4))) != null;
    }
}
