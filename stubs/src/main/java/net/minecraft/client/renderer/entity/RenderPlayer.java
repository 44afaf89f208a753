/* Stand-in for Minecraft's RenderPlayer, not the real class: nothing is drawn. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {

    /** Slim (Alex) or wide (Steve) arms. */
    public final boolean smallArms;

    public RenderPlayer(RenderManager renderManager, boolean smallArms) {
        super(renderManager, 0.5F);
        this.smallArms = smallArms;
    }

    @Override
    protected ResourceLocation func_110775_a(AbstractClientPlayer entity) {
        return entity.func_110306_p();
    }
}
