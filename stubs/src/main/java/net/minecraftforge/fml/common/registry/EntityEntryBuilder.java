/* Stand-in for Forge's EntityEntryBuilder, not the real class: name, tracking and egg are not kept. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public final class EntityEntryBuilder<E extends Entity> {

    private Class<? extends E> entityClass;
    private ResourceLocation id;

    private EntityEntryBuilder() {
    }

    public static <E extends Entity> EntityEntryBuilder<E> create() {
        return new EntityEntryBuilder<>();
    }

    public EntityEntryBuilder<E> entity(Class<? extends E> entityClass) {
        this.entityClass = entityClass;
        return this;
    }

    /**
     * The network id is ignored here, while Forge's builder keeps it.
     */
    public EntityEntryBuilder<E> id(ResourceLocation id, int networkId) {
        this.id = id;
        return this;
    }

    public EntityEntryBuilder<E> name(String name) {
        return this;
    }

    public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
        return this;
    }

    public EntityEntryBuilder<E> egg(int primary, int secondary) {
        return this;
    }

    public EntityEntry build() {
        return new EntityEntry(entityClass).setRegistryName(id);
    }
}
