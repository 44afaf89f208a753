package com.valdedor.skinwalkers.entity.ai;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import net.minecraft.entity.ai.EntityAIWanderAvoidWater;

/**
 * Random wandering that avoids water, scaled by the skinwalker's pace. Once revealed it only wanders while it has no
 * attack target.
 */
public class AIWander extends EntityAIWanderAvoidWater
{
    private final EntitySkinwalker skinwalker;

    public AIWander(EntitySkinwalker skinwalker)
    {
        // Base speed 1.0, which the start method multiplies by the pace factor.
        super(skinwalker, 1.0D);
        this.skinwalker = skinwalker;
    }

    @Override
    public boolean func_75250_a()
    {
        // While disguised it may always wander; once revealed, only without a target.
        if (!this.skinwalker.isRevealed() || this.skinwalker.func_70638_az() == null)
        {
            return super.func_75250_a();
        }
        return false;
    }

    @Override
    public void func_75249_e()
    {
        // Wander speed follows the skinwalker's pace factor.
        this.skinwalker.func_70661_as().func_75492_a(field_75455_b, field_75456_c, field_75453_d, field_75454_e * this.skinwalker.getPaceFactor());
    }
}
