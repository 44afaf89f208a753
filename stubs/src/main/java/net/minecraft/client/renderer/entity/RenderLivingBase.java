/* Stand-in for Minecraft's RenderLivingBase, not the real class: nothing is drawn. */
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {

    public RenderLivingBase(RenderManager renderManager, float shadowSize) {
        super(renderManager);
        this.field_76989_e = shadowSize;
    }

    @Nullable
    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return null;
    }
}
