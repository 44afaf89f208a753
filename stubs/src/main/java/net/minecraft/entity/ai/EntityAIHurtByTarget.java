/* Stand-in for Minecraft's EntityAIHurtByTarget, not the real class: helpers are not called. */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAITarget {

    private int revengeTimerOld;

    public EntityAIHurtByTarget(EntityCreature creature, boolean callHelp, Class<?>... excluded) {
        super(creature, true);
    }

    /** A new hurt, by a suitable attacker. */
    @Override
    public boolean func_75250_a() {
        return taskOwner.getRevengeTimer() != revengeTimerOld && isSuitableTarget(taskOwner.func_70643_av());
    }

    @Override
    public void func_75249_e() {
        taskOwner.func_70624_b(taskOwner.func_70643_av());
        revengeTimerOld = taskOwner.getRevengeTimer();
    }
}
