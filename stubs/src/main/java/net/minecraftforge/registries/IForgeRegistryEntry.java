/* Stand-in for Forge's IForgeRegistryEntry, not the real interface. */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<V> implements IForgeRegistryEntry<V> {

        private ResourceLocation registryName;

        @Override
        @SuppressWarnings("unchecked")
        public final V setRegistryName(ResourceLocation name) {
            // Overwrites a name already set, whereas Forge throws IllegalStateException.
            this.registryName = name;
            return (V) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
