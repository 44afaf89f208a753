/*
 * Registers one entity type and four sound events with Forge's registries through static handlers
 * that the event bus finds by the class annotation. Each sound is built once as a constant by
 * sound(). Its resource location under the mod id is also its registry name, so the objects other
 * code plays are the same objects that get registered.
 */
package com.valdedor.skinwalkers;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;

/**
 * Registers the skinwalker entity and its sounds.
 */
@Mod.EventBusSubscriber(modid = Skinwalkers.MOD_ID)
public final class ModRegistry {

    public static final SoundEvent SCREAM = sound("entity.skinwalker.scream");
    public static final SoundEvent SCREAM_LAYER = sound("entity.skinwalker.scream_layer");
    public static final SoundEvent SHIFT = sound("entity.skinwalker.shift");
    public static final SoundEvent SHIFT_LAYER = sound("entity.skinwalker.shift_layer");

    /** Blocks within which clients are sent a skinwalker. */
    public static final int TRACKING_RANGE = 80;

    private ModRegistry() {

    }

    @SubscribeEvent
    public static void registerEntities(RegistryEvent.Register<EntityEntry> event) {
        // The skinwalker gets network id 0. Clients are sent it within TRACKING_RANGE blocks and
        // updated every 3 ticks with velocity, and a spawn egg in the two given colours is added.
        event.getRegistry().register(EntityEntryBuilder.<EntitySkinwalker>create()
                .entity(EntitySkinwalker.class)
                .id(new ResourceLocation(Skinwalkers.MOD_ID, "skinwalker"), 0)
                .name("skinwalkers.skinwalker")
                .tracker(TRACKING_RANGE, 3, true)
                .egg(0x4A3B30, 0xC9A27E)
                .build());
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        event.getRegistry().registerAll(SCREAM, SCREAM_LAYER, SHIFT, SHIFT_LAYER);
    }

    private static SoundEvent sound(String path) {
        ResourceLocation id = new ResourceLocation(Skinwalkers.MOD_ID, path);
        // Registries need a registry name, and here it equals the sound id: path
        // "entity.skinwalker.shift" gives skinwalkers:entity.skinwalker.shift for both.
        return new SoundEvent(id).setRegistryName(id);
    }

}
