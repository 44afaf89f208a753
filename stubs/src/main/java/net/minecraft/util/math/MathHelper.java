/* Stand-in for Minecraft's MathHelper, not the real class. */
package net.minecraft.util.math;

public final class MathHelper {

    private MathHelper() {
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static double func_151237_a(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The same angle within [-180, 180). */
    public static float func_76142_g(float degrees) {
        return (float) func_76138_g(degrees);
    }

    public static double func_76138_g(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) {
            wrapped -= 360.0;
        }
        if (wrapped < -180.0) {
            wrapped += 360.0;
        }
        return wrapped;
    }

    /**
     * Exact Math.atan2 in this stub; Minecraft's MathHelper approximates it with a lookup table,
     * so angles can differ slightly.
     */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }
}
