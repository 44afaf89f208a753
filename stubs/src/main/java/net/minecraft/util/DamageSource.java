/* Stand-in for Minecraft's DamageSource, not the real class. */
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {

    @Nullable
    private final Entity attacker;

    public DamageSource(@Nullable Entity attacker) {
        this.attacker = attacker;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource(player);
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource(mob);
    }

    /** The entity behind the damage, or null. */
    @Nullable
    public Entity func_76346_g() {
        return attacker;
    }
}
