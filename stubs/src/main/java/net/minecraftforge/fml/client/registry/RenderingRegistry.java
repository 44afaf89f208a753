/* Stand-in for Forge's RenderingRegistry, not the real class. */
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public final class RenderingRegistry {

    private static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    private RenderingRegistry() {
    }

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
        FACTORIES.put(entityClass, factory);
    }

    /** Builds a renderer from each factory given so far into the manager. */
    public static void loadEntityRenderers(RenderManager manager) {
        FACTORIES.forEach((type, factory) -> manager.entityRenderMap.put(type, factory.createRenderFor(manager)));
    }
}
