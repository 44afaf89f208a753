/*
 * Attaches a flee task to animals and villagers as they enter a server world, skipping any
 * creature whose task list already holds one. Villagers get slower speeds than other animals.
 */
package com.valdedor.skinwalkers.world;

import com.valdedor.skinwalkers.Skinwalkers;
import com.valdedor.skinwalkers.entity.ai.AIFleeSkinwalker;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Gives animals and villagers joining the server world the flee AI from
 * {@link AIFleeSkinwalker}, unless they already have it.
 */
@Mod.EventBusSubscriber(modid = Skinwalkers.MOD_ID)
public final class FleeHandler
{
    /** Task priority of the flee AI. */
    private static final int PRIORITY = 1;

    private FleeHandler()
    {
    }

    @SubscribeEvent
    public static void onJoinWorld(EntityJoinWorldEvent event)
    {
        Entity entity = event.getEntity();
        // Client copies of entities are skipped, so only the server world gets the task.
        if (event.getWorld().field_72995_K) return;
        if (!(entity instanceof EntityAnimal || entity instanceof EntityVillager)) return;

        // The cast holds because EntityAnimal and EntityVillager both extend EntityCreature, whose
        // task list carries the AI.
        EntityCreature creature = (EntityCreature)entity;
        // A creature reaching this handler twice would otherwise end up with two flee tasks.
        for (EntityAITasks.EntityAITaskEntry task : creature.field_70714_bg.field_75782_a)
        {
            // Already has the flee task.
            if (task.field_75733_a instanceof AIFleeSkinwalker) return;
        }

        // The two speed arguments are 0.6 and 0.6 for villagers, and 1.0 and 1.3 for other
        // animals.
        boolean villager = entity instanceof EntityVillager;
        creature.field_70714_bg.func_75776_a(PRIORITY, new AIFleeSkinwalker(creature,
                villager ? 0.6D : 1.0D,
                villager ? 0.6D : 1.3D));
    }
}
