/* Stand-in for Forge's IForgeRegistry, not the real interface. */
package net.minecraftforge.registries;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {

    Class<V> getRegistrySuperType();

    /** Registers the entry under its registry name, replacing one of the same name. */
    void register(V value);

    @SuppressWarnings("unchecked")
    default void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    boolean containsKey(ResourceLocation key);

    @Nullable
    V getValue(ResourceLocation key);

    Collection<V> getValuesCollection();
}
