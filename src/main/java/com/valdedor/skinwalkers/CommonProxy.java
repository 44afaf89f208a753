package com.valdedor.skinwalkers;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;
import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Server side of the proxy. The client override registers the renderer and
 * builds {@link com.valdedor.skinwalkers.client.PlayerDouble} through
 * {@link #createPlayerDouble}, so shared code never names client classes.
 */
public class CommonProxy {

    /**
     * Called from the mod's pre-init handler. A dedicated server has nothing to set up here.
     */
    public void preInit() {

    }

    /**
     * Builds the entity shown while a skinwalker is disguised as a player.
     * Null here; only the client builds one.
     */
    @Nullable
    public EntityLivingBase createPlayerDouble(World world, GameProfile profile, byte modelParts, boolean leftHanded) {
        // Callers must handle null, because only the client override builds a player double.
        return null;
    }

    /**
     * Moves a player-skinned disguise along with its skinwalker once a tick.
     * Does nothing here; only the client has such a disguise.
     */
    public void tickDouble(EntitySkinwalker skinwalker) {

    }

}
