package com.valdedor.skinwalkers.entity.ai;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.passive.EntityTameable;

/**
 * Makes a creature keep away from nearby skinwalkers.
 */
public class AIFleeSkinwalker extends EntityAIAvoidEntity<EntitySkinwalker>
{
    /**
     * Radius in blocks within which a skinwalker is avoided.
     */
    private static final float DISTANCE = 8.0F;

    public AIFleeSkinwalker(EntityCreature creature, double farSpeed, double nearSpeed)
    {
        // farSpeed is used while the skinwalker is still some way off, and nearSpeed once it is
        // close.
        super(creature, EntitySkinwalker.class, DISTANCE, farSpeed, nearSpeed);
    }

    @Override
    public boolean func_75250_a()
    {
        // No fleeing while it has a target of its own, is being ridden, or is a sitting pet.
        if (field_75380_a.func_70638_az() == null
                && !field_75380_a.func_184207_aI()
                && !(field_75380_a instanceof EntityTameable && ((EntityTameable) field_75380_a).func_70906_o()))
        {
            return super.func_75250_a();
        }
        // Any one of the three conditions blocks fleeing, even with a skinwalker right next to it.
        return false;
    }
}
