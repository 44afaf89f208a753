/* Stand-in for Minecraft's EnumFacing, not the real class. */
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int x;
    public final int y;
    public final int z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The facing whose direction lies nearest the vector. */
    public static EnumFacing func_176737_a(float x, float y, float z) {
        EnumFacing best = NORTH;
        float bestDot = Float.NEGATIVE_INFINITY;
        for (EnumFacing facing : values()) {
            float dot = x * facing.x + y * facing.y + z * facing.z;
            if (dot > bestDot) {
                bestDot = dot;
                best = facing;
            }
        }
        return best;
    }
}
