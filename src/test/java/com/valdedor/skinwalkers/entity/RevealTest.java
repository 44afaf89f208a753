/*
 * Tests how a skinwalker gets revealed. A player who keeps it in view for the gaze time, or hurts
 * it, turns it into a copy of that player. The reveal plays both scream sounds and broadcasts
 * state 70, and the skinwalker then targets and strikes that player unless they are in creative
 * mode. A wall that blocks sight and distance beyond tracking range both stop the gaze, glass does
 * not, and looking away lets built-up gaze fall off. The skinwalker spawns by day so it stays
 * where it is, and watch aims the player again before every tick.
 */
package com.valdedor.skinwalkers.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.valdedor.skinwalkers.Game;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class RevealTest {

    /** By day, so that it stays where it is rather than stalking. */
    private static Game day() {
        Game game = new Game(Side.SERVER);
        game.world.func_72877_b(1000L);
        return game;
    }

    private static void watch(Game game, EntitySkinwalker skinwalker, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Aims before each tick so the view stays on the middle of its body.
            Game.lookAt(game.player, skinwalker);
            game.tick(1);
        }
    }

    @Test
    void aPlayerWhoWatchesForTheGazeTimeIsCopiedScreamedAtTargetedAndStruck() {
        Game game = day();
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 2.5);
        // 19 ticks of a one-second gaze are not enough; the 20th reveals it.
        watch(game, skinwalker, 19);
        assertFalse(skinwalker.isRevealed());
        watch(game, skinwalker, 1);
        assertTrue(skinwalker.isRevealed());
        assertTrue(Appearance.isPlayer(Game.appearance(skinwalker)));
        // The copied profile carries the watcher's name.
        assertEquals("Steve", Game.appearance(skinwalker).func_74775_l("Profile").func_74779_i("Name"));
        assertTrue(game.heard("entity.skinwalker.scream") && game.heard("entity.skinwalker.scream_layer"));
        assertTrue(game.states.contains((byte) 70));
        assertSame(game.player, skinwalker.func_70638_az());
        assertTrue(game.player.func_110143_aJ() < 20.0F);
    }

    @Test
    void aCreativePlayerRevealsItWithoutBeingTargeted() {
        Game game = day();
        game.player.setGameType(GameType.CREATIVE);
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 2.5);
        watch(game, skinwalker, 20);
        assertTrue(skinwalker.isRevealed());
        // A creative watcher still reveals it but is left untargeted and at full health.
        assertNull(skinwalker.func_70638_az());
        assertEquals(20.0F, game.player.func_110143_aJ());
    }

    @Test
    void aWallOrDistanceStopsTheGazeButGlassDoesNot() {
        // A three-high wall at z 3 stands between the player at the origin and the skinwalker at z
        // 5.5; stone blocks the gaze, glass does not.
        assertFalse(watchThrough(Blocks.STONE.func_176223_P()));
        assertTrue(watchThrough(Blocks.GLASS.func_176223_P()));
        // Beyond its tracking range the player's client does not have it to see.
        Game game = day();
        // 90 blocks south; 40 ticks of watching, twice the gaze time, still reveal nothing.
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 90.5);
        watch(game, skinwalker, 40);
        assertFalse(skinwalker.isRevealed());
    }

    private static boolean watchThrough(IBlockState wall) {
        Game game = day();
        game.fill(-3, 64, 3, 3, 66, 3, wall);
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 5.5);
        watch(game, skinwalker, 40);
        return skinwalker.isRevealed();
    }

    @Test
    void lookingAwayLetsTheGazeDecay() {
        Game game = day();
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 5.5);
        watch(game, skinwalker, 15);
        // Yaw 180 faces north, away from the skinwalker to the south.
        game.player.field_70177_z = 180.0F;
        // 30 ticks looking away, then 15 more of watching: 15 + 15 would pass the 20-tick gaze if
        // nothing had fallen off.
        game.tick(30);
        watch(game, skinwalker, 15);
        assertFalse(skinwalker.isRevealed());
    }

    @Test
    void aPlayerWhoHurtsItRevealsItButASpectatorDoesNot() {
        Game game = day();
        // Looking straight up keeps the gaze from revealing it, so only the hits below can.
        game.player.field_70125_A = -90.0F;
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 5.5);
        EntityPlayerMP spectator = new EntityPlayerMP(game.world, new GameProfile(UUID.randomUUID(), "Ghost"));
        spectator.setGameType(GameType.SPECTATOR);
        // A spectator's hit does not reveal it, even though the spectator never joins the world.
        skinwalker.func_70097_a(DamageSource.func_76365_a(spectator), 1.0F);
        assertFalse(skinwalker.isRevealed());
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        assertTrue(skinwalker.isRevealed());
        assertSame(game.player, skinwalker.func_70638_az());
    }
}
