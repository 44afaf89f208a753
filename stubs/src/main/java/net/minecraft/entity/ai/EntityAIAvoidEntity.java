/* Stand-in for Minecraft's EntityAIAvoidEntity, not the real class. */
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.Vec3d;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {

    /** entity: the creature that keeps away. */
    protected final EntityCreature field_75380_a;
    private final Class<T> classToAvoid;
    private final float avoidDistance;
    private final double farSpeed;
    private final double nearSpeed;
    protected T closestLivingEntity;
    private Vec3d spot;

    public EntityAIAvoidEntity(EntityCreature creature, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
        this.field_75380_a = creature;
        this.classToAvoid = classToAvoid;
        this.avoidDistance = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        func_75248_a(1);
    }

    /** The nearest one within the distance, and a spot further from it to run to. */
    @Override
    public boolean func_75250_a() {
        closestLivingEntity = null;
        for (T found : field_75380_a.field_70170_p.getEntitiesWithinAABB(classToAvoid,
                field_75380_a.func_174813_aQ().func_72314_b(avoidDistance, 3.0, avoidDistance))) {
            // The game keeps only ones the creature can see and not on its team, taking the first
            // found; this stub skips both checks and takes the nearest.
            if (found != field_75380_a && found.func_70089_S() && EntitySelectors.field_188444_d.apply(found)
                    && (closestLivingEntity == null || field_75380_a.func_70068_e(found) < field_75380_a.func_70068_e(closestLivingEntity))) {
                closestLivingEntity = found;
            }
        }
        if (closestLivingEntity == null) {
            return false;
        }
        // The game also gives up when it finds no spot or no path to it; this stub checks neither.
        spot = RandomPositionGenerator.findRandomTargetBlockAwayFrom(field_75380_a, 16, closestLivingEntity.func_174791_d());
        return closestLivingEntity.func_70092_e(spot.field_72450_a, spot.field_72448_b, spot.field_72449_c) > closestLivingEntity.func_70068_e(field_75380_a);
    }

    @Override
    public boolean func_75253_b() {
        return !field_75380_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75380_a.func_70661_as().func_75492_a(spot.field_72450_a, spot.field_72448_b, spot.field_72449_c, farSpeed);
    }

    @Override
    public void func_75251_c() {
        closestLivingEntity = null;
    }

    /** Runs faster while within seven blocks of it. */
    @Override
    public void func_75246_d() {
        field_75380_a.func_70661_as().setSpeed(field_75380_a.func_70068_e(closestLivingEntity) < 49.0 ? nearSpeed : farSpeed);
    }
}
