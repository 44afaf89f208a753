/* Stand-in for Minecraft's IBlockState, not the real interface: every block has one state, which asks its block. */
package net.minecraft.block.state;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public interface IBlockState {

    Block func_177230_c();

    default Material func_185904_a() {
        return func_177230_c().material;
    }

    default boolean func_185914_p() {
        return func_177230_c().opaque;
    }

    default float func_185887_b(World world, BlockPos pos) {
        return func_177230_c().hardness;
    }

    @Nullable
    default AxisAlignedBB func_185890_d(World world, BlockPos pos) {
        return func_185904_a().blocksMovement() ? Block.FULL_BLOCK_AABB : Block.field_185506_k;
    }

    /** Where the segment meets this block's full cube at pos, or null. */
    @Nullable
    default RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d from, Vec3d to) {
        return Block.FULL_BLOCK_AABB.offset(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()).func_72327_a(from, to);
    }

    default boolean isSideSolid(World world, BlockPos pos, EnumFacing side) {
        return func_185890_d(world, pos) != Block.field_185506_k;
    }
}
