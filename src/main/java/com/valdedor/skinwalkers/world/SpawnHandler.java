/*
 * Adds a Skinwalker entry to the monster spawn candidates at surface positions in configured
 * dimensions. Its weight comes from the enderman entries already in the list. The summed enderman
 * weight is scaled by the normal or full-moon config factor and rounded. A positive result appends
 * a cached entry for that weight.
 */
package com.valdedor.skinwalkers.world;

import com.valdedor.skinwalkers.Skinwalkers;
import com.valdedor.skinwalkers.SkinwalkersConfig;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Adds Skinwalkers to monster spawn lists by scaling the {@link EntityEnderman}
 * spawn weights found in them, instead of a biome whitelist: any place where
 * endermen can spawn on the surface can also spawn Skinwalkers.
 */
@Mod.EventBusSubscriber(modid = Skinwalkers.MOD_ID)
public final class SpawnHandler
{
    /** Cached spawn entries, one per weight. */
    private static final Map<Integer, Biome.SpawnListEntry> ENTRIES = new HashMap<>();

    private SpawnHandler()
    {
    }

    @SubscribeEvent
    public static void onPotentialSpawns(WorldEvent.PotentialSpawns event)
    {
        World world = event.getWorld();
        if (event.getType() != EnumCreatureType.MONSTER) return;
        if (!isSpawnDimension(world)) return;
        if (!EntitySkinwalker.isOnSurface(world, event.getPos())) return;

        // Enderman entries are summed, so two entries of weight 10 give 20. With no endermen the
        // sum stays 0 and nothing is added.
        int enderWeight = 0;
        for (Biome.SpawnListEntry entry : event.getList())
        {
            if (entry.field_76300_b == EntityEnderman.class) enderWeight += entry.field_76292_a;
        }
        double factor = isFullMoon(world)
                ? SkinwalkersConfig.spawning.fullMoonWeightFactor
                : SkinwalkersConfig.spawning.weightFactor;
        // With enderWeight 20 and factor 0.25 this gives 5. With factor 0.02 it gives round(0.4) =
        // 0, which the next check rejects.
        int weight = (int)Math.round(enderWeight * factor);
        if (weight <= 0) return;

        // The map gives one shared entry per weight, so repeated events reuse it instead of
        // allocating. Each entry spawns groups of 1 to 4.
        event.getList().add(ENTRIES.computeIfAbsent(weight,
                w -> new Biome.SpawnListEntry(EntitySkinwalker.class, w, 1, 4)));
    }

    private static boolean isSpawnDimension(World world)
    {
        int dimension = world.field_73011_w.getDimension();
        // This is a linear scan of the configured dimension IDs, so an empty list disables
        // spawning everywhere.
        for (int allowed : SkinwalkersConfig.spawning.dimensions)
        {
            if (allowed == dimension) return true;
        }
        return false;
    }

    /** Full moon night. */
    private static boolean isFullMoon(World world)
    {
        // Moon phase 0 is the full moon. The phase comes from world time, so the check also holds
        // during that day's daylight.
        return world.field_73011_w.func_76559_b(world.func_72820_D()) == 0;
    }
}
