package com.valdedor.skinwalkers.util;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Access to the protected model-flag data parameter of {@link EntityPlayer},
 * reached by subclassing it.
 */
@SuppressWarnings("unused")
public abstract class PlayerAccess extends EntityPlayer
{
    private PlayerAccess()
    {
        // The class is abstract and the constructor private, so this never runs; subclassing
        // exists only to reach the protected parameter key.
        super(null, null);
    }

    /** The player's displayed skin-layer bitmask. */
    public static byte modelParts(EntityPlayer player)
    {
        return player.func_184212_Q().func_187225_a(field_184827_bp);
    }
}
