package com.valdedor.skinwalkers.entity;

import com.valdedor.skinwalkers.SkinwalkersConfig;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Chooses which mob a skinwalker disguises itself as.
 *
 * <p>The biome's creature spawn list supplies the candidates and their
 * weights, so a skinwalker wears something that could plausibly be around.
 */
final class Disguises {

    /** Weight given to each fallback disguise. */
    private static final int FALLBACK_WEIGHT = 10;

    private Disguises() {
    }

    /**
     * Picks a weighted random disguise from the biome's creatures that the
     * config allows, never {@code avoid}. Fallback disguises join the roll when
     * the biome offers none, or when {@code avoid} is set.
     */
    static @Nullable ResourceLocation pick(World world, BlockPos pos,
            @Nullable ResourceLocation avoid, Random rand) {
        Set<ResourceLocation> configured = ids(SkinwalkersConfig.behaviour.disguises);
        Map<ResourceLocation, Integer> weights = new LinkedHashMap<>();

        // Only the CREATURE spawn list supplies candidates. Monsters and water creatures are never
        // read from it.
        for (Biome.SpawnListEntry entry : world.func_180494_b(pos).func_76747_a(EnumCreatureType.CREATURE)) {
            ResourceLocation id = EntityList.func_191306_a(entry.field_76300_b);
            // Entries with zero or negative weight are skipped so they cannot shrink the roll
            // total.
            if (id == null || entry.field_76292_a <= 0
                    || !configured.contains(id)
                    || id.equals(avoid)
                    || !isUsable(id)) {
                continue;
            }
            // A mob listed more than once has its weights summed. For example, 8 and 4 become 12.
            weights.merge(id, entry.field_76292_a, Integer::sum);
        }

        // With avoid set, fallbacks give a reroll somewhere else to go, even when the biome only
        // offered the avoided mob.
        if (weights.isEmpty() || avoid != null) {
            // putIfAbsent keeps whatever weight the biome already gave it.
            for (ResourceLocation id : ids(SkinwalkersConfig.behaviour.fallbackDisguises)) {
                if (!id.equals(avoid) && isUsable(id)) {
                    weights.putIfAbsent(id, FALLBACK_WEIGHT);
                }
            }
        }

        int total = 0;
        for (int weight : weights.values()) {
            total += weight;
        }
        if (total <= 0) {
            return null;
        }

        // Example: weights A=5 and B=10 give a total of 15. A roll of 0 to 4 picks A, and 5 to 14
        // picks B.
        int roll = rand.nextInt(total);
        for (Map.Entry<ResourceLocation, Integer> entry : weights.entrySet()) {
            roll -= entry.getValue();
            if (roll < 0) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static Set<ResourceLocation> ids(String[] names) {
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        for (String name : names) {
            // Blank config entries are ignored, and duplicate names collapse into one entry.
            if (!name.trim().isEmpty()) {
                ids.add(new ResourceLocation(name.trim()));
            }
        }
        return ids;
    }

    /**
     * Only registered, non-hostile living entities can be worn.
     */
    private static boolean isUsable(ResourceLocation id) {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(id);
        if (entry == null) {
            return false;
        }
        Class<?> type = entry.getEntityClass();
        // Mobs that implement IMob are treated as hostile and cannot be worn.
        return EntityLiving.class.isAssignableFrom(type) && !IMob.class.isAssignableFrom(type);
    }
}
