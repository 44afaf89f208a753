/*
 * Checks what loading the mod sets up. On the server it registers the skinwalker entity and its
 * four sounds, which must also be listed in sounds.json, plus its loot table and a name line in
 * the language file. Its handlers add skinwalkers to a monster spawn list and give a cow that
 * joins the world a flee task. A later client load swaps the static proxy for ClientProxy and
 * gives skinwalkers the mod's renderer. The server Game must come first, because each load
 * replaces Skinwalkers.proxy.
 */
package com.valdedor.skinwalkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdedor.skinwalkers.client.ClientProxy;
import com.valdedor.skinwalkers.client.RenderSkinwalker;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;
import com.valdedor.skinwalkers.entity.ai.AIFleeSkinwalker;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadsOnEachSideWithItsRegistrationsAndHandlers() {
        Game game = new Game(Side.SERVER);
        // Skinwalkers.proxy is static and replaced by each load, so this check has to run before
        // the client Game below.
        assertEquals(CommonProxy.class, Skinwalkers.proxy.getClass());

        assertEquals(EntitySkinwalker.class, ForgeRegistries.ENTITIES.getValue(Game.SKINWALKER).getEntityClass());
        assertTrue(EntityList.func_188429_b(Game.SKINWALKER, game.world) instanceof EntitySkinwalker);
        String sounds = read("/assets/skinwalkers/sounds.json");
        for (String sound : new String[] {"scream", "scream_layer", "shift", "shift_layer"}) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("skinwalkers", "entity.skinwalker." + sound)));
            // Looks for the quoted id, so the whole id must appear as a string in sounds.json.
            assertTrue(sounds.contains("\"entity.skinwalker." + sound + "\""), sound);
        }
        assertTrue(LootTableList.getAll().contains(EntitySkinwalker.LOOT_TABLE));
        assertTrue(read("/assets/skinwalkers/lang/en_us.lang").contains("entity.skinwalkers.skinwalker.name="));
        // The loot table file is only required to exist; read fails the test when a resource is
        // missing.
        read("/assets/skinwalkers/loot_tables/entities/skinwalker.json");

        // The spawn handler adds skinwalkers where endermen spawn; the flee handler arms a joining cow.
        WorldEvent.PotentialSpawns spawns = new WorldEvent.PotentialSpawns(game.world, EnumCreatureType.MONSTER,
                game.world.func_175725_q(new BlockPos(game.player)), new ArrayList<>(game.biome.func_76747_a(EnumCreatureType.MONSTER)));
        // The event's list is a copy of the biome's monster list, which holds only endermen, so
        // any skinwalker entry found after posting was added by the mod's handler.
        MinecraftForge.EVENT_BUS.post(spawns);
        assertTrue(spawns.getList().stream().anyMatch(entry -> entry.field_76300_b == EntitySkinwalker.class));
        EntityCow cow = new EntityCow(game.world);
        // Joining the world is the step the flee handler reacts to.
        game.world.func_72838_d(cow);
        assertTrue(cow.field_70714_bg.field_75782_a.stream().anyMatch(task -> task.field_75733_a instanceof AIFleeSkinwalker));

        // The client Game is not kept; the server game's world still builds the entity whose
        // renderer is looked up.
        new Game(Side.CLIENT);
        assertEquals(ClientProxy.class, Skinwalkers.proxy.getClass());
        assertEquals(RenderSkinwalker.class, Minecraft.func_71410_x().getRenderManager().func_78713_a(EntityList.func_188429_b(Game.SKINWALKER, game.world)).getClass());
    }

    private static String read(String resource) {
        InputStream in = LoadingTest.class.getResourceAsStream(resource);
        assertTrue(in != null, resource);
        // The \A delimiter makes next() return the whole stream as one token; an empty resource
        // throws NoSuchElementException instead.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
}
