/* Stand-in for Minecraft's Render, not the real class: nothing is drawn. */
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {

    /** renderManager. */
    protected final RenderManager field_76990_c;
    /** shadowSize. */
    protected float field_76989_e;
    /** renderOutlines. */
    protected boolean field_188301_f;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    public void func_188297_a(boolean renderOutlines) {
        this.field_188301_f = renderOutlines;
    }

    /** doRender: nothing is drawn. */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    @Nullable
    protected abstract ResourceLocation func_110775_a(T entity);

    /** Whether a name tag would be drawn over the entity. */
    protected boolean canRenderName(T entity) {
        return true;
    }
}
