/* Stand-in for Minecraft's BlockPos, not the real class. */
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return new BlockPos(x, y + n, z);
    }

    public BlockPos func_177977_b() {
        return func_177981_b(-1);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return new BlockPos(x + facing.x, y + facing.y, z + facing.z);
    }

    /** A copy that no longer changes, for use as a key. */
    public BlockPos toImmutable() {
        // Always a fresh copy here, where Minecraft's BlockPos returns itself and only
        // MutableBlockPos makes a copy.
        return new BlockPos(x, y, z);
    }

    public static class MutableBlockPos extends BlockPos {

        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos func_181079_c(int x, int y, int z) {
            // Overwrites the fields inherited from Vec3i, where Minecraft's MutableBlockPos keeps
            // fields of its own.
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
