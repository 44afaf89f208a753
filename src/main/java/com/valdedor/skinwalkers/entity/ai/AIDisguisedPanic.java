/*
 * Wraps vanilla panic so it can start and continue only while the skinwalker is still disguised;
 * revealing it ends any panic.
 */
package com.valdedor.skinwalkers.entity.ai;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import net.minecraft.entity.ai.EntityAIPanic;

/**
 * Vanilla panic, only while disguised. Once revealed it never panics.
 */
public class AIDisguisedPanic extends EntityAIPanic
{
    private final EntitySkinwalker skinwalker;

    public AIDisguisedPanic(EntitySkinwalker skinwalker, double speed)
    {
        super(skinwalker, speed);
        this.skinwalker = skinwalker;
    }

    @Override
    public boolean func_75250_a()
    {
        // The revealed check comes first, so once revealed the vanilla check is never run.
        return !this.skinwalker.isRevealed() && super.func_75250_a();
    }

    @Override
    public boolean func_75253_b()
    {
        return !this.skinwalker.isRevealed() && super.func_75253_b();
    }
}
