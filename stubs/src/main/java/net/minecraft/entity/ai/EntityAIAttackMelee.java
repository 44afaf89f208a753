/* Stand-in for Minecraft's EntityAIAttackMelee, not the real class. */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.EnumHand;

public class EntityAIAttackMelee extends EntityAIBase {

    protected final EntityCreature attacker;
    /** attackTick: ticks until it may strike again. */
    protected int field_75439_d;
    private final double speed;
    private final boolean longMemory;
    private int delayCounter;

    public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
        this.attacker = creature;
        this.speed = speed;
        this.longMemory = useLongMemory;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        // A live target suffices; Minecraft also needs a path to it, or the target in reach.
        EntityLivingBase target = attacker.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = attacker.func_70638_az();
        return target != null && target.func_70089_S() && EntitySelectors.field_188444_d.apply(target)
                && (longMemory || !attacker.func_70661_as().func_75500_f());
    }

    @Override
    public void func_75249_e() {
        attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), speed);
        delayCounter = 0;
    }

    @Override
    public void func_75251_c() {
        attacker.func_70661_as().func_75499_g();
    }

    /** Chases the target, and strikes when in reach, 20 ticks apart. */
    @Override
    public void func_75246_d() {
        EntityLivingBase target = attacker.func_70638_az();
        attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // Repaths on the timer alone; Minecraft also wants sight of the target and waits longer
        // when far.
        if (--delayCounter <= 0) {
            delayCounter = 4 + attacker.field_70146_Z.nextInt(7);
            attacker.func_70661_as().func_75497_a(target, speed);
        }
        field_75439_d = Math.max(field_75439_d - 1, 0);
        double reach = attacker.field_70130_N * 2.0F * attacker.field_70130_N * 2.0F + target.field_70130_N;
        if (attacker.func_70068_e(target) <= reach && field_75439_d <= 0) {
            field_75439_d = 20;
            attacker.func_184609_a(EnumHand.MAIN_HAND);
            attacker.func_70652_k(target);
        }
    }
}
