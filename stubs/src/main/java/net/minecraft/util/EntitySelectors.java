/* Stand-in for Minecraft's EntitySelectors, not the real class. */
package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public final class EntitySelectors {

    /** CAN_AI_TARGET: anything but a spectator or creative player. */
    public static final Predicate<Entity> field_188444_d = entity -> !(entity instanceof EntityPlayer)
            || !((EntityPlayer) entity).func_175149_v() && !((EntityPlayer) entity).func_184812_l_();

    private EntitySelectors() {
    }
}
