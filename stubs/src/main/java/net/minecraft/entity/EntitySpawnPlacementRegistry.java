/* Stand-in for Minecraft's EntitySpawnPlacementRegistry, not the real class. */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public final class EntitySpawnPlacementRegistry {

    private static final Map<Class<?>, EntityLiving.SpawnPlacementType> TYPES = new HashMap<>();

    private EntitySpawnPlacementRegistry() {
    }

    public static void setPlacementType(Class<?> entityClass, EntityLiving.SpawnPlacementType type) {
        TYPES.put(entityClass, type);
    }

    /**
     * Unregistered classes get ON_GROUND here; the game's lookup gives null.
     */
    public static EntityLiving.SpawnPlacementType getPlacementTypeForEntity(Class<?> entityClass) {
        return TYPES.getOrDefault(entityClass, EntityLiving.SpawnPlacementType.ON_GROUND);
    }
}
