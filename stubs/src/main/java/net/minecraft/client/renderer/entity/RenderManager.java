/* Stand-in for Minecraft's RenderManager, not the real class. */
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;

public class RenderManager {

    public final Map<Class<? extends Entity>, Render<? extends Entity>> entityRenderMap = new HashMap<>();

    /** Holds the game's own renderers for the animals a disguise wears, with their shadow sizes. */
    public RenderManager() {
        entityRenderMap.put(EntityCow.class, new RenderLivingBase<>(this, 0.7F));
        entityRenderMap.put(EntityPig.class, new RenderLivingBase<>(this, 0.7F));
        entityRenderMap.put(EntitySheep.class, new RenderLivingBase<>(this, 0.7F));
        entityRenderMap.put(EntityChicken.class, new RenderLivingBase<>(this, 0.3F));
    }

    /** getEntityRenderObject: the renderer for the entity's class, or its nearest superclass's. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            Render<? extends Entity> render = entityRenderMap.get(type);
            if (render != null) {
                return (Render<T>) render;
            }
        }
        return null;
    }
}
