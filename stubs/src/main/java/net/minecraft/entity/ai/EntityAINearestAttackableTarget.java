/* Stand-in for Minecraft's EntityAINearestAttackableTarget, not the real class. */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {

    private final Class<T> targetClass;
    private T target;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, boolean checkSight) {
        super(creature, checkSight);
        this.targetClass = targetClass;
    }

    @Override
    public boolean func_75250_a() {
        // With this constructor the game searches only one tick in ten, at random; this stub
        // searches every tick.
        double range = getTargetDistance();
        target = null;
        for (T candidate : taskOwner.field_70170_p.getEntitiesWithinAABB(targetClass, taskOwner.func_174813_aQ().func_72314_b(range, 4.0, range))) {
            if (isSuitableTarget(candidate) && (target == null || taskOwner.func_70068_e(candidate) < taskOwner.func_70068_e(target))) {
                target = candidate;
            }
        }
        return target != null;
    }

    @Override
    public void func_75249_e() {
        taskOwner.func_70624_b(target);
    }
}
