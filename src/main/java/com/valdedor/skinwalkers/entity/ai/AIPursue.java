/*
 * Wraps vanilla melee pursuit so it starts and continues only once the skinwalker is revealed, and
 * lets other code delay its next strike.
 */
package com.valdedor.skinwalkers.entity.ai;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import net.minecraft.entity.ai.EntityAIAttackMelee;

/** Melee pursuit, only once revealed. */
public class AIPursue extends EntityAIAttackMelee
{
    private final EntitySkinwalker skinwalker;

    public AIPursue(EntitySkinwalker skinwalker, double speed)
    {
        super(skinwalker, speed, true);
        this.skinwalker = skinwalker;
    }

    @Override
    public boolean func_75250_a()
    {
        return this.skinwalker.isRevealed() && super.func_75250_a();
    }

    @Override
    public boolean func_75253_b()
    {
        return this.skinwalker.isRevealed() && super.func_75253_b();
    }

    /** Sets the attack cooldown to 20 ticks. */
    public void delayNextAttack()
    {
        // The vanilla task counts this down each update and only strikes once it reaches zero, so
        // this holds off the next hit for about a second.
        field_75439_d = 20;
    }
}
