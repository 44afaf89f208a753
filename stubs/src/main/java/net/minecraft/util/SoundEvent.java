/* Stand-in for Minecraft's SoundEvent, not the real class. */
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {

    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }

    /** The sound's own name, such as minecraft:entity.cow.ambient. */
    public ResourceLocation getSoundName() {
        return name;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
