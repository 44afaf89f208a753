/*
 * Checks the skinwalker weight that handlers of WorldEvent.PotentialSpawns put in a spawn list,
 * with weightFactor 0.5: 20 at first, 5 at time 38000, and 0 for CREATURE, at y 40, or in a Game
 * built with 1. weight posts the event on a copy of the biome's list and sums the weights of every
 * skinwalker entry.
 */
package com.valdedor.skinwalkers.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valdedor.skinwalkers.Game;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class SpawningTest {

    @Test
    void joinsMonstersWhereEndermenAreAtTheirWeightTimesTheFactor() {
        Game game = new Game(Side.SERVER, "spawning.weightFactor=0.5");
        BlockPos surface = new BlockPos(0, 64, 0);
        assertEquals(20, weight(game, EnumCreatureType.MONSTER, surface));
        // 24000 + 14000 = 38000; at this time the expected weight drops from 20 to 5.
        game.world.func_72877_b(24000L + 14000L);
        assertEquals(5, weight(game, EnumCreatureType.MONSTER, surface));
        assertEquals(0, weight(game, EnumCreatureType.CREATURE, surface));
        assertEquals(0, weight(game, EnumCreatureType.MONSTER, new BlockPos(0, 40, 0)));
        // A fresh Game built with Side.SERVER and 1 must give no skinwalker weight even at the
        // surface.
        assertEquals(0, weight(new Game(Side.SERVER, 1), EnumCreatureType.MONSTER, surface));
    }

    private static int weight(Game game, EnumCreatureType type, BlockPos pos) {
        // A copy, so the handlers' changes land on this list and not on the biome's own list.
        List<Biome.SpawnListEntry> list = new ArrayList<>(game.biome.func_76747_a(type));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.PotentialSpawns(game.world, type, pos, list));
        // Sums rather than finds one entry, so a duplicate skinwalker entry would double the
        // result and fail the checks.
        return list.stream().filter(entry -> entry.field_76300_b == EntitySkinwalker.class).mapToInt(entry -> entry.field_76292_a).sum();
    }
}
