/* Stand-in for Minecraft's Vec3d, not the real class. */
package net.minecraft.util.math;

public class Vec3d {

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    /**
     * Negative zero is kept here, unlike Minecraft's Vec3d, whose constructor turns -0.0 into 0.0.
     */
    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vec3d func_178787_e(Vec3d other) {
        return func_72441_c(other.field_72450_a, other.field_72448_b, other.field_72449_c);
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3d func_178788_d(Vec3d other) {
        return func_72441_c(-other.field_72450_a, -other.field_72448_b, -other.field_72449_c);
    }

    public Vec3d func_186678_a(double factor) {
        return new Vec3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
    }

    public double func_72430_b(Vec3d other) {
        return field_72450_a * other.field_72450_a + field_72448_b * other.field_72448_b + field_72449_c * other.field_72449_c;
    }

    public double func_72433_c() {
        return Math.sqrt(func_72430_b(this));
    }

    public double func_72438_d(Vec3d other) {
        return Math.sqrt(func_72436_e(other));
    }

    public double func_72436_e(Vec3d other) {
        Vec3d d = func_178788_d(other);
        return d.func_72430_b(d);
    }
}
