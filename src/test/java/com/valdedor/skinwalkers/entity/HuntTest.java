/*
 * Tests the skinwalker after it has been revealed. It hunts and strikes its target, and its panic
 * task can start only while it is disguised. After going without a target for the redisguise time,
 * it takes a disguise again. When a wall stands between it and its target, it breaks through only
 * where the config, the block and the mobGriefing rule allow, showing crack stages and hit sounds.
 * Each test starts from day(), a daytime game with the player looking straight up so no gaze
 * reveals it; damage does the revealing.
 */
package com.valdedor.skinwalkers.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdedor.skinwalkers.Game;
import com.valdedor.skinwalkers.entity.ai.AIDisguisedPanic;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class HuntTest {

    private static Game day(String... config) {
        Game game = new Game(Side.SERVER, config);
        game.world.func_72877_b(1000L);
        game.player.field_70125_A = -90.0F;
        return game;
    }

    @Test
    void revealedItHuntsAndAttacksAndPanicsOnlyWhileDisguised() {
        Game game = day();
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 8.5);
        EntityAIBase panic = skinwalker.field_70714_bg.field_75782_a.stream().map(task -> task.field_75733_a)
                .filter(AIDisguisedPanic.class::isInstance).findFirst().get();
        // Hurt by a cow while still disguised: the panic task may start.
        skinwalker.func_70097_a(DamageSource.func_76358_a(new EntityCow(game.world)), 1.0F);
        assertTrue(panic.func_75250_a());

        // Hurt by the player: now revealed, and the panic task may no longer start.
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        assertFalse(panic.func_75250_a());
        // 60 ticks, three seconds, to cover the eight blocks and land a hit.
        game.tick(60);
        assertTrue(skinwalker.func_70068_e(game.player) < 4.0);
        assertTrue(game.player.func_110143_aJ() < 20.0F);
    }

    @Test
    void withoutATargetForTheRedisguiseTimeItTakesADisguiseAgain() {
        Game game = day("behaviour.redisguiseSeconds=1");
        // A creative player is not targeted, so after the reveal it has no target and the
        // one-second redisguise timer runs.
        game.player.setGameType(GameType.CREATIVE);
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 5.5);
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        // Still revealed after 19 ticks; the 20th, one second, ends it.
        game.tick(19);
        assertTrue(skinwalker.isRevealed());
        game.tick(1);
        assertFalse(skinwalker.isRevealed());
        assertTrue(skinwalker.getDisguise() instanceof EntityCow);
        assertTrue(game.heard("entity.skinwalker.shift"));
    }

    /** Reveals it at the origin with its target behind a two-high wall three blocks south, and lets it work. */
    private static Game stuckBehind(IBlockState wall, String... config) {
        Game game = day(config);
        // The wall runs x -3 to 3 at z 3, y 64 and 65, seven blocks wide and two high, across the
        // straight line from the skinwalker to the player.
        game.fill(-3, 64, 3, 3, 65, 3, wall);
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 0.5);
        Game.put(game.player, 0.5, 8.5);
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        // 150 ticks, seven and a half seconds, to reach the wall and work at it.
        game.tick(150);
        return game;
    }

    @Test
    void stuckBehindAWallItBreaksThroughAtBareHandSpeedWithCracksAndHits() {
        Game game = stuckBehind(Blocks.GRASS.func_176223_P());
        // Both blocks in column x 0, straight ahead, must be gone.
        assertEquals(Blocks.AIR, game.world.func_180495_p(new BlockPos(0, 64, 3)).func_177230_c());
        assertEquals(Blocks.AIR, game.world.func_180495_p(new BlockPos(0, 65, 3)).func_177230_c());
        Set<String> stages = new HashSet<>();
        // Collects each stage shown on the upper block; repeats merge in the set.
        game.cracks.stream().filter(crack -> crack.startsWith("0,65,3:")).forEach(stages::add);
        // Hardness 0.6 by hand takes 18 ticks: each crack stage shows, then the cracks go.
        for (int stage = -1; stage < 10; stage++) {
            assertTrue(stages.contains("0,65,3:" + stage), stages.toString());
        }
        assertTrue(game.heard("block.grass.hit"));
    }

    @Test
    void itLeavesTheWallToStrikeATargetThatComesWithinReach() {
        Game game = stuckBehind(Blocks.STONE.func_176223_P());
        // Moves the player to z 2.0, on the skinwalker's side of the wall and within its reach.
        Game.put(game.player, 1.5, 2.0);
        game.tick(20);
        assertTrue(game.player.func_110143_aJ() < 20.0F);
    }

    @Test
    void breaksNothingWhenNotAllowedOrUnbreakable() {
        BlockPos wall = new BlockPos(0, 64, 3);
        // A grass wall with breakBlocks off, and a bedrock wall under default settings, both stay
        // in place.
        assertEquals(Blocks.GRASS, stuckBehind(Blocks.GRASS.func_176223_P(), "behaviour.breakBlocks=false").world.func_180495_p(wall).func_177230_c());
        assertEquals(Blocks.BEDROCK, stuckBehind(Blocks.BEDROCK.func_176223_P()).world.func_180495_p(wall).func_177230_c());
        Game game = day();
        // The mod allows breaking here, but with mobGriefing false the grass wall must stay;
        // stuckBehind's steps are repeated by hand so the rule is set before the skinwalker
        // starts.
        game.world.getGameRules().setOrCreateGameRule("mobGriefing", "false");
        game.fill(-3, 64, 3, 3, 65, 3, Blocks.GRASS.func_176223_P());
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 0.5);
        Game.put(game.player, 0.5, 8.5);
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        game.tick(150);
        assertEquals(Blocks.GRASS, game.world.func_180495_p(wall).func_177230_c());
    }
}
