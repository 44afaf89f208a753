/*
 * Checks that a skinwalker disguised as a cow gives off cow ambient, hurt, step and death sounds
 * in the NEUTRAL category, and that after player hits it gives off player hurt, stone step and
 * player death sounds in HOSTILE. The assertions look in game.sounds for entries made of an event
 * name, a space and a category.
 */
package com.valdedor.skinwalkers.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdedor.skinwalkers.Game;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class SoundsTest {

    @Test
    void disguisedItSoundsLikeItsDisguiseAndRevealedLikeAPlayer() {
        Game game = new Game(Side.SERVER);
        game.world.func_72877_b(1000L);
        game.player.field_70125_A = -90.0F;
        DamageSource cow = DamageSource.func_76358_a(new EntityCow(game.world));
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 6.5);
        // Ticks until the cow ambient sound turns up, capped at 2000 ticks so that a silent
        // disguise fails the check below instead of looping forever.
        for (int i = 0; i < 2000 && !game.heard("entity.cow.ambient"); i++) {
            game.tick(1);
        }
        skinwalker.func_70097_a(cow, 1.0F);
        game.tick(40);
        // A second skinwalker at z 9.5 takes the 100 damage, so a death sound is recorded while
        // the first one stays alive for the player half of the test.
        game.skinwalker(0.5, 9.5).func_70097_a(cow, 100.0F);
        for (String sound : new String[] {"ambient", "hurt", "step", "death"}) {
            assertTrue(game.sounds.contains("entity.cow." + sound + " NEUTRAL"), sound);
        }

        // Cleared so that the HOSTILE checks below see only sounds made after the player hits.
        game.sounds.clear();
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        game.tick(40);
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        skinwalker.func_70097_a(DamageSource.func_76365_a(game.player), 100.0F);
        for (String sound : new String[] {"entity.player.hurt", "block.stone.step", "entity.player.death"}) {
            assertTrue(game.sounds.contains(sound + " HOSTILE"), sound + " in " + game.sounds);
        }
    }
}
