/* Stand-in for Minecraft's EntityPig, not the real class: its size, speed and sounds. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {

    public EntityPig(World world) {
        super(world, 0.9F, 0.9F, 0.25);
    }
}
