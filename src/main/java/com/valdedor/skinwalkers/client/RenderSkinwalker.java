/*
 * Draws each skinwalker by drawing its disguise entity in its place. On every frame, a fixed set
 * of the skinwalker's entity fields is copied onto the disguise. The disguise's head is then
 * turned toward the viewer if that viewer is the one being stalked. Finally, either one of two
 * player renderers that draw no name tag, or the disguise's own registered renderer, draws it. One
 * instance serves every skinwalker, so its shadow size is set on each draw to match the renderer
 * just used, read by reflection when possible.
 */
package com.valdedor.skinwalkers.client;

import com.valdedor.skinwalkers.Skinwalkers;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders a skinwalker as its current disguise.
 *
 * A player double is drawn with a {@link RenderPlayer} matching its slim or
 * wide arms; any other disguise is drawn by that entity's own renderer, and
 * this renderer takes over its shadow size.
 */
@SideOnly(Side.CLIENT)
public class RenderSkinwalker extends Render<EntitySkinwalker> {

    /** RenderPlayer's own shadow size. */
    private static final float PLAYER_SHADOW = 0.5F;

    /**
     * Resolved once when the class loads. It is null when neither name exists, and then every
     * non-player disguise casts a PLAYER_SHADOW shadow.
     */
    @Nullable
    private static final Field SHADOW_SIZE = findShadowSize();

    /**
     * Built once, with slim false and true. Both are RenderDouble, so player doubles never show a
     * name tag.
     */
    private final RenderPlayer wideArms;
    private final RenderPlayer slimArms;

    public RenderSkinwalker(RenderManager renderManager) {
        super(renderManager);
        this.wideArms = new RenderDouble(renderManager, false);
        this.slimArms = new RenderDouble(renderManager, true);
        this.field_76989_e = PLAYER_SHADOW;
    }

    @Override
    public void func_76986_a(EntitySkinwalker entity, double x, double y, double z, float entityYaw, float partialTicks) {
        EntityLivingBase body = entity.getDisguise();
        // A skinwalker without a disguise draws nothing, and the shadow size keeps whatever the
        // previous draw set.
        if (body == null) {
            return;
        }

        // The disguise's renderer reads only the disguise's own fields, so they are copied first.
        // stareAtCamera must come after this, or the copy would overwrite the head angles it sets.
        copyPose(entity, body);

        Entity viewer = Minecraft.func_71410_x().func_175606_aa();
        // The head only tracks the camera while the skinwalker is not revealed, and only for the
        // viewer whose func_145782_y() equals getStalkedId(). Every other viewer sees the copied
        // pose.
        if (!entity.isRevealed() && viewer != null && viewer.func_145782_y() == entity.getStalkedId()) {
            stareAtCamera(entity, body, viewer, partialTicks);
        }

        if (body instanceof PlayerDouble) {
            // Only the exact model string "slim" selects slim arms; "default" or any other string
            // uses wide arms.
            RenderPlayer render = "slim".equals(((PlayerDouble) body).func_175154_l()) ? this.slimArms : this.wideArms;
            // This renderer's field_188301_f is passed on first, so the delegate draws with the
            // same setting.
            render.func_188297_a(this.field_188301_f);
            render.func_76986_a((AbstractClientPlayer) body, x, y, z, entityYaw, partialTicks);
            // Reset because a previous non-player disguise may have left another renderer's size
            // here.
            this.field_76989_e = PLAYER_SHADOW;
            return;
        }

        Render<Entity> render = this.field_76990_c.func_78713_a(body);
        // When no renderer is found for the disguise, nothing is drawn and the shadow size is left
        // unchanged.
        if (render != null) {
            render.func_188297_a(this.field_188301_f);
            render.func_76986_a(body, x, y, z, entityYaw, partialTicks);
            this.field_76989_e = shadowSizeOf(render);
        }
    }

    private static void copyPose(EntitySkinwalker from, EntityLivingBase to) {
        to.field_70165_t = from.field_70165_t;
        to.field_70163_u = from.field_70163_u;
        to.field_70161_v = from.field_70161_v;
        to.field_70169_q = from.field_70169_q;
        to.field_70167_r = from.field_70167_r;
        to.field_70166_s = from.field_70166_s;
        to.field_70142_S = from.field_70142_S;
        to.field_70137_T = from.field_70137_T;
        to.field_70136_U = from.field_70136_U;
        to.field_70159_w = from.field_70159_w;
        to.field_70181_x = from.field_70181_x;
        to.field_70179_y = from.field_70179_y;
        to.field_70177_z = from.field_70177_z;
        to.field_70126_B = from.field_70126_B;
        to.field_70125_A = from.field_70125_A;
        to.field_70127_C = from.field_70127_C;
        to.field_70761_aq = from.field_70761_aq;
        to.field_70760_ar = from.field_70760_ar;
        to.field_70759_as = from.field_70759_as;
        to.field_70758_at = from.field_70758_at;
        to.field_184619_aG = from.field_184619_aG;
        to.field_70721_aZ = from.field_70721_aZ;
        to.field_184618_aE = from.field_184618_aE;
        to.field_70733_aJ = from.field_70733_aJ;
        to.field_70732_aI = from.field_70732_aI;
        to.field_110158_av = from.field_110158_av;
        to.field_82175_bq = from.field_82175_bq;
        to.field_184622_au = from.field_184622_au;
        to.field_70140_Q = from.field_70140_Q;
        to.field_70141_P = from.field_70141_P;
        to.field_70737_aN = from.field_70737_aN;
        to.field_70738_aO = from.field_70738_aO;
        to.field_70725_aQ = from.field_70725_aQ;
        to.field_70173_aa = from.field_70173_aa;
        to.field_70122_E = from.field_70122_E;
        to.field_70160_al = from.field_70160_al;
        to.func_82142_c(from.func_82150_aj());
    }

    /**
     * Turns the disguise's head toward the viewer it is stalking. Only the
     * look changes; the position stays where the skinwalker is.
     */
    private static void stareAtCamera(EntitySkinwalker entity, EntityLivingBase body, Entity viewer, float partialTicks) {
        // Each difference compares the viewer with the skinwalker at the same partialTicks used
        // for drawing, so the stare matches the frame being drawn. dy also offsets each side by
        // its own func_70047_e().
        double dx = lerp(viewer.field_70169_q, viewer.field_70165_t, partialTicks) - lerp(entity.field_70169_q, entity.field_70165_t, partialTicks);
        double dy = lerp(viewer.field_70167_r, viewer.field_70163_u, partialTicks) + viewer.func_70047_e() - (lerp(entity.field_70167_r, entity.field_70163_u, partialTicks) + entity.func_70047_e());
        double dz = lerp(viewer.field_70166_s, viewer.field_70161_v, partialTicks) - lerp(entity.field_70166_s, entity.field_70161_v, partialTicks);

        // Both angles come from MathHelper.func_181159_b multiplied by 57.29577951308232, which is
        // 180/π. Yaw is then shifted by 90 and pitch is negated.
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 57.29577951308232D) - 90.0F;
        float pitch = (float) -(MathHelper.func_181159_b(dy, Math.sqrt(dx * dx + dz * dz)) * 57.29577951308232D);

        /* Picks the head yaw equivalent to the target that lies nearest the
         * interpolated body yaw, so the head never turns the long way round. */
        float bodyYaw = body.field_70760_ar + MathHelper.func_76142_g(body.field_70761_aq - body.field_70760_ar) * partialTicks;
        yaw = bodyYaw + MathHelper.func_76142_g(yaw - bodyYaw);

        // Both fields of each pair get the same angle, so any blend between them gives exactly
        // that angle.
        body.field_70758_at = yaw;
        body.field_70759_as = yaw;

        body.field_70127_C = pitch;
        body.field_70125_A = pitch;
    }

    private static double lerp(double a, double b, float t) {
        // Returns a at t 0 and b at t 1. For example, a 2, b 6 and t 0.25 give 3.
        return a + (b - a) * t;
    }

    private static float shadowSizeOf(Render<?> render) {
        if (SHADOW_SIZE != null) {
            try {
                return SHADOW_SIZE.getFloat(render);
            } catch (IllegalAccessException ignored) {
                /* Falls through to the same size the player render draws with. */
            }
        }
        return PLAYER_SHADOW;
    }

    @Nullable
    private static Field findShadowSize() {
        // Tries each name in turn and returns the first one found. It is made accessible so
        // getFloat can read it from any Render subclass instance.
        for (String name : new String[] {"field_76989_e", "shadowSize"}) {
            try {
                Field field = Render.class.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                /* Next candidate. */
            }
        }

        /* Disguises then fall back to a player-sized shadow. */
        Skinwalkers.LOG.warn("Render.shadowSize not found; disguised skinwalkers will cast player-sized shadows");
        return null;
    }

    /* Unused: the disguise's own renderer binds its texture. */
    @Override
    @Nullable
    protected ResourceLocation func_110775_a(EntitySkinwalker entity) {
        return null;
    }

    /**
     * A player renderer that never draws a name tag.
     */
    private static final class RenderDouble extends RenderPlayer {

        RenderDouble(RenderManager renderManager, boolean slim) {
            super(renderManager, slim);
        }

        /* Declared under both the readable and the obfuscated name, so the
         * name tag stays hidden in either environment. */
        protected boolean canRenderName(AbstractClientPlayer entity) {
            // Returning false here, with both func_177070_b overloads forwarding to this method,
            // keeps every player double's name tag hidden whichever overload the base renderer
            // calls.
            return false;
        }

        protected boolean func_177070_b(EntityLivingBase entity) {
            return this.canRenderName((AbstractClientPlayer) entity);
        }

        protected boolean func_177070_b(Entity entity) {
            return this.canRenderName((AbstractClientPlayer) entity);
        }

    }

}
