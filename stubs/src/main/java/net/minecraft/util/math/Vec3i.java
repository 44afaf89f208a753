/* Stand-in for Minecraft's Vec3i, not the real class. */
package net.minecraft.util.math;

public class Vec3i {

    protected int x;
    protected int y;
    protected int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Vec3i)) {
            return false;
        }
        Vec3i that = (Vec3i) other;
        return x == that.x && y == that.y && z == that.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // Prints as (x, y, z), where Minecraft's Vec3i prints through Guava's toStringHelper, as
        // ClassName{x=1, y=2, z=3}.
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
