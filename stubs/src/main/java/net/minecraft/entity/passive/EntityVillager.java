/* Stand-in for Minecraft's EntityVillager, not the real class: it wanders. */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable {

    public EntityVillager(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(9, new EntityAIWanderAvoidWater(this, 0.6));
    }
}
