/* Stand-in for Forge's ForgeRegistries, not the real class. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class ForgeRegistries {

    /**
     * Just two registries here, unlike Forge's many.
     */
    public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<>(EntityEntry.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);

    static {
        // Only six vanilla entities, where Forge's registry holds all.
        vanilla(EntityCow.class, "cow");
        vanilla(EntityPig.class, "pig");
        vanilla(EntitySheep.class, "sheep");
        vanilla(EntityChicken.class, "chicken");
        vanilla(EntityEnderman.class, "enderman");
        vanilla(EntityVillager.class, "villager");
    }

    private ForgeRegistries() {
    }

    private static void vanilla(Class<? extends Entity> type, String name) {
        ENTITIES.register(new EntityEntry(type).setRegistryName(new ResourceLocation(name)));
    }
}
