/* Stand-in for Minecraft's EntityAITarget, not the real class. */
package net.minecraft.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.EntitySelectors;

public abstract class EntityAITarget extends EntityAIBase {

    protected final EntityCreature taskOwner;
    protected final boolean shouldCheckSight;

    public EntityAITarget(EntityCreature creature, boolean checkSight) {
        this.taskOwner = creature;
        this.shouldCheckSight = checkSight;
        func_75248_a(1);
    }

    protected double getTargetDistance() {
        return taskOwner.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111125_b();
    }

    /** Alive, not itself, one the AI may target, within follow range, and in sight when that is asked for. */
    protected boolean isSuitableTarget(@Nullable EntityLivingBase target) {
        // Unlike the game, teams, tamed owners and the home area are not checked here.
        return target != null && target != taskOwner && target.func_70089_S()
                && EntitySelectors.field_188444_d.apply(target)
                && taskOwner.func_70068_e(target) <= getTargetDistance() * getTargetDistance()
                && (!shouldCheckSight || taskOwner.func_70685_l(target));
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = taskOwner.func_70638_az();
        // The game also drops a target long unseen when checking sight; this does not.
        return target != null && target.func_70089_S() && EntitySelectors.field_188444_d.apply(target)
                && taskOwner.func_70068_e(target) <= getTargetDistance() * getTargetDistance();
    }

    @Override
    public void func_75251_c() {
        taskOwner.func_70624_b(null);
    }
}
