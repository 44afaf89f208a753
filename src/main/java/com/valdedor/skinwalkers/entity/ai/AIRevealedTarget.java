/*
 * Groups two vanilla targeting tasks, one picking the nearest player and one retaliating against
 * whatever hurt the skinwalker. Each adds the same revealed check to both starting and continuing,
 * so a disguise drops any current target on the next check.
 */
package com.valdedor.skinwalkers.entity.ai;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Targeting tasks that only run once the skinwalker is revealed, so while disguised it picks no targets.
 */
public final class AIRevealedTarget
{
    /**
     * Only a holder for the nested tasks, so it is never created.
     */
    private AIRevealedTarget()
    {
    }

    /** Targets the nearest player, only once revealed. */
    public static class NearestPlayer extends EntityAINearestAttackableTarget<EntityPlayer>
    {
        private final EntitySkinwalker skinwalker;

        public NearestPlayer(EntitySkinwalker skinwalker)
        {
            // The true flag makes the vanilla task require line of sight to a player before
            // choosing it.
            super(skinwalker, EntityPlayer.class, true);
            this.skinwalker = skinwalker;
        }

        @Override
        public boolean func_75250_a()
        {
            // Short-circuits, so no player search runs while disguised.
            return this.skinwalker.isRevealed() && super.func_75250_a();
        }

        @Override
        public boolean func_75253_b()
        {
            return this.skinwalker.isRevealed() && super.func_75253_b();
        }
    }

    /** Targets whatever hurt it, only once revealed. */
    public static class HurtBy extends EntityAIHurtByTarget
    {
        private final EntitySkinwalker skinwalker;

        public HurtBy(EntitySkinwalker skinwalker)
        {
            // The false flag keeps it from calling other nearby skinwalkers to help, and the empty
            // array excludes no attacker type.
            super(skinwalker, false, new Class<?>[0]);
            this.skinwalker = skinwalker;
        }

        @Override
        public boolean func_75250_a()
        {
            // A hit taken while disguised is not answered here, since the check fails before the
            // vanilla one runs.
            return this.skinwalker.isRevealed() && super.func_75250_a();
        }

        @Override
        public boolean func_75253_b()
        {
            return this.skinwalker.isRevealed() && super.func_75253_b();
        }
    }
}
