/*
 * Checks that cows and villagers joining a server world each get exactly one AIFleeSkinwalker
 * task, even when the join event is posted a second time, and that an enderman or a cow in the
 * client world gets none. Then checks that the cow moves away from a skinwalker placed three
 * blocks from it. join places an entity with Game.put and adds it to a world; fleeTasks counts its
 * flee tasks.
 */
package com.valdedor.skinwalkers.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdedor.skinwalkers.Game;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;
import com.valdedor.skinwalkers.entity.ai.AIFleeSkinwalker;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class FleeingTest {

    @Test
    void animalsAndVillagersJoiningAServerWorldGetTheFleeTaskOnceAndKeepAway() {
        Game game = new Game(Side.SERVER);
        game.world.func_72877_b(1000L);
        EntityCow cow = join(game.world, new EntityCow(game.world));
        // Posting the join event again for the same cow must not add a second task, as the count
        // of 1 below demands.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(cow, game.world));
        assertEquals(1, fleeTasks(cow));
        assertEquals(1, fleeTasks(join(game.world, new EntityVillager(game.world))));
        assertEquals(0, fleeTasks(join(game.world, new EntityEnderman(game.world))));
        World client = new World(0, game.biome, true);
        // A cow joining the world built with true, the client world, must get no flee task.
        assertEquals(0, fleeTasks(join(client, new EntityCow(client))));

        // At z 7.5, three blocks short of the cow's z 10.5.
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 7.5);
        double before = cow.func_70068_e(skinwalker);
        game.tick(40);
        // The squared distance must grow by more than 9: from 9 (three blocks) to over 18, about
        // 4.25 blocks.
        assertTrue(cow.func_70068_e(skinwalker) > before + 9.0);
    }

    private static <T extends EntityLiving> T join(World world, T entity) {
        // Placed before func_72838_d, so any handling of the join already sees the entity at (0.5,
        // 10.5).
        Game.put(entity, 0.5, 10.5);
        world.func_72838_d(entity);
        return entity;
    }

    private static long fleeTasks(EntityLiving entity) {
        // Counts rather than tests for presence, so a task added twice gives 2 and fails the
        // checks of 1.
        return entity.field_70714_bg.field_75782_a.stream().filter(task -> task.field_75733_a instanceof AIFleeSkinwalker).count();
    }
}
