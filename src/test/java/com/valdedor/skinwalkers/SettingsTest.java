/*
 * Tests how the mod uses config/skinwalkers.cfg. Values found in the file take effect. A file
 * without configVersion has old default values replaced once and is saved back with
 * configVersion=1. A config-changed event reloads the file only when it carries this mod's id.
 */
package com.valdedor.skinwalkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class SettingsTest {

    @Test
    void usesTheFileAndMovesOldDefaultsOnce() throws IOException {
        // No configVersion line: maxHealth 12.0 is kept and gives a skinwalker 12 health, while
        // gazeSeconds 5.0 becomes 1.0 and is written back to the file with configVersion=1.
        Game game = new Game(Side.SERVER, "stats.maxHealth=12.0", "behaviour.gazeSeconds=5.0");
        assertEquals(12.0F, game.skinwalker(3.5, 3.5).func_110143_aJ());
        assertEquals(1.0, SkinwalkersConfig.behaviour.gazeSeconds);
        String saved = new String(Files.readAllBytes(file(game)), "UTF-8");
        assertTrue(saved.contains("configVersion=1") && saved.contains("behaviour.gazeSeconds=1.0"), saved);

        // With configVersion=1 already present, the same 5.0 is left alone, so the replacement
        // happens only once.
        new Game(Side.SERVER, "configVersion=1", "behaviour.gazeSeconds=5.0");
        assertEquals(5.0, SkinwalkersConfig.behaviour.gazeSeconds);

        // Unversioned again: 3.0 is not an old default and stays, while weightFactor 0.8 becomes
        // 1.0 and fullMoonWeightFactor 1.0 becomes 2.0.
        new Game(Side.SERVER, "behaviour.gazeSeconds=3.0", "spawning.weightFactor=0.8", "spawning.fullMoonWeightFactor=1.0");
        assertEquals(3.0, SkinwalkersConfig.behaviour.gazeSeconds);
        assertEquals(1.0, SkinwalkersConfig.spawning.weightFactor);
        assertEquals(2.0, SkinwalkersConfig.spawning.fullMoonWeightFactor);
    }

    @Test
    void syncsAnEditReportedForThisModOnly() throws IOException {
        Game game = new Game(Side.SERVER);
        Path file = file(game);
        // Changes only the file on disk; the loaded value stays true until a matching event is
        // posted.
        Files.write(file, new String(Files.readAllBytes(file), "UTF-8").replace("breakBlocks=true", "breakBlocks=false").getBytes("UTF-8"));

        // An event for another mod id must leave the loaded settings as they were.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertTrue(SkinwalkersConfig.behaviour.breakBlocks);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(Skinwalkers.MOD_ID));
        assertFalse(SkinwalkersConfig.behaviour.breakBlocks);
    }

    private static Path file(Game game) {
        return new File(game.folder, "config/skinwalkers.cfg").toPath();
    }
}
