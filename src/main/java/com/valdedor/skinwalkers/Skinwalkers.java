/*
 * Connects the mod to the Forge lifecycle. Pre-init hands off to the side's proxy, init registers
 * the skinwalker's loot table and ground spawn placement, and load-complete updates settings left
 * at old defaults. Forge calls these handlers in that order, so the proxy's setup happens first
 * and the config migration sees settings that are already loaded.
 */
package com.valdedor.skinwalkers;

import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Entry point of the Skinwalkers mod. Client-only code is reached through the
 * {@link CommonProxy}, which is {@link com.valdedor.skinwalkers.client.ClientProxy}
 * on the client.
 */
@Mod(modid = Skinwalkers.MOD_ID, name = Skinwalkers.MOD_NAME, version = Tags.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class Skinwalkers {

    public static final String MOD_ID = "skinwalkers";
    public static final String MOD_NAME = "Skinwalkers";

    public static final Logger LOG = LogManager.getLogger(MOD_ID);

    /**
     * Forge fills this before preInit, with a ClientProxy on a client and a CommonProxy on a
     * dedicated server. Shared code can then call it without naming client classes.
     */
    @SidedProxy(clientSide = "com.valdedor.skinwalkers.client.ClientProxy",
            serverSide = "com.valdedor.skinwalkers.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        LootTableList.func_186375_a(EntitySkinwalker.LOOT_TABLE);

        /* Skinwalkers spawn standing on the ground. */
        EntitySpawnPlacementRegistry.setPlacementType(EntitySkinwalker.class, EntityLiving.SpawnPlacementType.ON_GROUND);
    }

    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        /* Updates settings still at an old default. */
        SkinwalkersConfig.migrate();
    }

}
