package com.valdedor.skinwalkers.entity;

import com.valdedor.skinwalkers.Skinwalkers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/**
 * Plays a disguise's sounds by calling its protected sound methods.
 *
 * <p>Every mob keeps its ambient, hurt and death sounds behind protected
 * methods, so they are reached by reflection, trying the SRG name first and
 * the MCP name second.
 */
final class DisguiseSounds {

    /**
     * Each of these may be null if neither name exists. call returns null for a null method, so
     * each getter falls back to null or to a default.
     */
    private static final Method AMBIENT = find(EntityLiving.class,
            "func_184639_G", "getAmbientSound");
    private static final Method HURT = find(EntityLivingBase.class,
            "func_184601_bQ", "getHurtSound", DamageSource.class);
    private static final Method DEATH = find(EntityLivingBase.class,
            "func_184615_bR", "getDeathSound");
    private static final Method VOLUME = find(EntityLivingBase.class,
            "func_70599_aP", "getSoundVolume");

    /** Plays the step sound itself rather than returning it. */
    private static final Method STEP = find(Entity.class,
            "func_180429_a", "playStepSound", BlockPos.class, Block.class);

    private DisguiseSounds() {
    }

    static @Nullable SoundEvent ambient(EntityLivingBase disguise) {
        return (SoundEvent) call(AMBIENT, disguise);
    }

    static @Nullable SoundEvent hurt(EntityLivingBase disguise, DamageSource source) {
        return (SoundEvent) call(HURT, disguise, source);
    }

    static @Nullable SoundEvent death(EntityLivingBase disguise) {
        return (SoundEvent) call(DEATH, disguise);
    }

    static float volume(EntityLivingBase disguise) {
        Object volume = call(VOLUME, disguise);
        // A missing method, a failed call or a non-Float result all give full volume, 1.0.
        return volume instanceof Float ? (Float) volume : 1.0f;
    }

    /**
     * Plays the disguise's step sound at the host's position.
     * Reports whether the step method was available.
     */
    static boolean step(EntityLivingBase disguise, Entity host, BlockPos pos, Block block) {
        if (STEP == null) {
            return false;
        }
        // The sound plays where the disguise stands, so move it to the host first.
        disguise.func_70107_b(host.field_70165_t, host.field_70163_u, host.field_70161_v);
        // The method plays the sound itself, so its return value is not used.
        call(STEP, disguise, pos, block);
        // This is true even if the call threw, because call only logs and swallows the error.
        return true;
    }

    private static @Nullable Object call(@Nullable Method method, EntityLivingBase disguise,
            Object... args) {
        if (method == null) {
            return null;
        }
        try {
            // InvocationTargetException wraps whatever the sound method itself threw.
            return method.invoke(disguise, args);
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            // A mob whose sound method fails only loses that sound.
            Skinwalkers.LOG.debug("{} failed on {}", method.getName(), disguise, e);
            return null;
        }
    }

    private static @Nullable Method find(Class<?> owner, String srgName, String mcpName,
            Class<?>... parameters) {
        // The SRG name is tried before the MCP name. The first one found on owner wins.
        for (String name : new String[] {srgName, mcpName}) {
            try {
                // getDeclaredMethod searches only owner, not its superclasses, so owner must be
                // the declaring class. Invoking the method on a subclass still runs that
                // subclass's override.
                Method method = owner.getDeclaredMethod(name, parameters);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // Try the next name.
            }
        }
        Skinwalkers.LOG.error("Missing {}.{}; disguised skinwalkers will use generic sounds",
                owner.getSimpleName(), mcpName);
        return null;
    }
}
