/* Stand-in for Minecraft's Minecraft, not the real class: the client's few parts the mod reaches, nothing drawn. */
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.entity.Entity;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** The tablist, by player id. */
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<>();
    private final SkinManager skinManager = new SkinManager();
    private final RenderManager renderManager = new RenderManager();
    @Nullable
    private Entity renderViewEntity;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    @Nullable
    public Entity func_175606_aa() {
        return renderViewEntity;
    }

    /**
     * Only stores the entity; Minecraft's setter also has its entity renderer load a shader for
     * it.
     */
    public void setRenderViewEntity(@Nullable Entity entity) {
        this.renderViewEntity = entity;
    }

    public SkinManager func_152342_ad() {
        return skinManager;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }
}
