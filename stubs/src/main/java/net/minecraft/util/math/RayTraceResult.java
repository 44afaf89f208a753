/* Stand-in for Minecraft's RayTraceResult, not the real class. */
package net.minecraft.util.math;

public class RayTraceResult {

    /** Where the segment first meets the shape. */
    public final Vec3d hitVec;

    public RayTraceResult(Vec3d hitVec) {
        this.hitVec = hitVec;
    }
}
