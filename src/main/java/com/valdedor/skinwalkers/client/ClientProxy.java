/*
 * Supplies the client behaviour behind CommonProxy. Pre-init registers RenderSkinwalker for
 * skinwalkers, createPlayerDouble builds a PlayerDouble, and tickDouble makes such a double follow
 * its skinwalker each tick. Disguises that are not a PlayerDouble are left untouched.
 */
package com.valdedor.skinwalkers.client;

import com.valdedor.skinwalkers.CommonProxy;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;
import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client side of the proxy: registers the renderer and builds and moves
 * player-shaped disguises.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit() {
        RenderingRegistry.registerEntityRenderingHandler(EntitySkinwalker.class, RenderSkinwalker::new);
    }

    @Override
    public EntityLivingBase createPlayerDouble(World world, GameProfile profile, byte modelParts, boolean leftHanded) {
        return new PlayerDouble(world, profile, modelParts, leftHanded);
    }

    @Override
    public void tickDouble(EntitySkinwalker skinwalker) {
        if (!(skinwalker.getDisguise() instanceof PlayerDouble)) {
            return;
        }

        PlayerDouble body = (PlayerDouble) skinwalker.getDisguise();

        // The position is copied before func_184820_o runs, so the trail closes in on where the
        // body is now.
        body.field_70165_t = skinwalker.field_70165_t;
        body.field_70163_u = skinwalker.field_70163_u;
        body.field_70161_v = skinwalker.field_70161_v;

        body.func_184820_o();

        double dx = skinwalker.field_70165_t - skinwalker.field_70169_q;
        double dz = skinwalker.field_70161_v - skinwalker.field_70166_s;

        // Swing is zero unless skinwalker.field_70122_E is set and func_110143_aJ() is above zero.
        // Otherwise it is MathHelper.func_76133_a of the horizontal step, capped at 0.1.
        float swing = skinwalker.field_70122_E && skinwalker.func_110143_aJ() > 0.0F
                ? Math.min(0.1F, MathHelper.func_76133_a(dx * dx + dz * dz)) : 0.0F;

        // The old value is kept in field_71107_bF, then field_71109_bG eases 40% of the way toward
        // swing. Starting from 0 with swing 0.1, it goes to 0.04, then 0.064.
        body.field_71107_bF = body.field_71109_bG;
        body.field_71109_bG += (swing - body.field_71109_bG) * 0.4F;
    }

}
