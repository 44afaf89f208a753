/* Stand-in for Minecraft's RandomPositionGenerator, not the real class: spots on the creature's own level. */
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public final class RandomPositionGenerator {

    private RandomPositionGenerator() {
    }

    /** A spot up to {@code range} blocks away on each horizontal axis. */
    public static Vec3d findRandomTarget(EntityCreature creature, int range) {
        Random rand = creature.field_70146_Z;
        return creature.func_174791_d().func_72441_c(rand.nextInt(2 * range + 1) - range, 0, rand.nextInt(2 * range + 1) - range);
    }

    /** A spot half to all of {@code range} blocks further from {@code threat}. */
    public static Vec3d findRandomTargetBlockAwayFrom(EntityCreature creature, int range, Vec3d threat) {
        Vec3d away = creature.func_174791_d().func_178788_d(threat);
        double length = Math.sqrt(away.field_72450_a * away.field_72450_a + away.field_72449_c * away.field_72449_c);
        if (length < 1.0E-3) {
            return findRandomTarget(creature, range);
        }
        double distance = range * (0.5 + creature.field_70146_Z.nextDouble() * 0.5) / length;
        return creature.func_174791_d().func_72441_c(away.field_72450_a * distance, 0, away.field_72449_c * distance);
    }
}
