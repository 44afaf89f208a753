/* Stand-in for Minecraft's DamageSource, not the real class. */
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {

    public static final DamageSource GENERIC = new DamageSource("generic", null);

    public final String damageType;
    @Nullable
    private final Entity attacker;

    public DamageSource(String damageType, @Nullable Entity attacker) {
        this.damageType = damageType;
        this.attacker = attacker;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player);
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource("mob", mob);
    }

    /** The entity behind the damage, or null. */
    @Nullable
    public Entity func_76346_g() {
        return attacker;
    }
}
