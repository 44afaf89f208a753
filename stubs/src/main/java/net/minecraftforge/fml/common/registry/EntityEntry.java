/* Stand-in for Forge's EntityEntry, not the real class. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {

    private final Class<? extends Entity> entityClass;

    /**
     * Takes no name, unlike Forge's, which also takes the entity's name.
     */
    public EntityEntry(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }

    /** Builds the entity through its (World) constructor. */
    public Entity newInstance(World world) {
        try {
            return entityClass.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + entityClass, e);
        }
    }
}
