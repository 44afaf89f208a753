/*
 * Checks that a skinwalker placed at z -12.5 takes the player as its stalked target and moves to a
 * spot near x 0.5, z 5.5 where the player watches it. It then holds still there, its stalked id
 * reaches a client-side copy through the entity data, and it drops the target after
 * func_72877_b(1000L).
 */
package com.valdedor.skinwalkers.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valdedor.skinwalkers.Game;

import net.minecraft.entity.EntityList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class StalkTest {

    @Test
    void atNightItComesToAVisibleSpotInFrontOfThePlayerAndHoldsStillWhileWatched() {
        // A 60 second gaze setting, far longer than the 40 ticks it must hold still below.
        Game game = new Game(Side.SERVER, "behaviour.gazeSeconds=60.0");
        EntitySkinwalker skinwalker = game.skinwalker(0.5, -12.5);
        int ticks = 0;
        // Stops once the player watches it, or after at most 600 ticks.
        while (!skinwalker.isWatchedBy(game.player) && ticks++ < 600) {
            game.tick(1);
        }
        assertEquals(game.player.func_145782_y(), skinwalker.getStalkedId());
        // The tolerances of 1.0 on z and 1.5 on x let the chosen spot vary a little around (0.5,
        // 5.5).
        assertEquals(5.5, skinwalker.field_70161_v, 1.0);
        assertEquals(0.5, skinwalker.field_70165_t, 1.5);
        double x = skinwalker.field_70165_t;
        double z = skinwalker.field_70161_v;
        game.tick(40);
        // Exact equality: not even a fraction of a block of movement is allowed over 40 watched
        // ticks.
        assertEquals(x, skinwalker.field_70165_t);
        assertEquals(z, skinwalker.field_70161_v);

        // A twin is built in the world passed true (the client world) and given every data-manager
        // entry of the original, so the stalked id must travel in that data.
        World client = new World(0, game.biome, true);
        EntitySkinwalker twin = (EntitySkinwalker) EntityList.func_188429_b(Game.SKINWALKER, client);
        twin.func_184212_Q().func_187218_a(skinwalker.func_184212_Q().func_187231_c());
        assertEquals(game.player.func_145782_y(), twin.getStalkedId());

        // One tick after func_72877_b(1000L), the stalked id must be back to -1.
        game.world.func_72877_b(1000L);
        game.tick(1);
        assertEquals(-1, skinwalker.getStalkedId());
    }
}
