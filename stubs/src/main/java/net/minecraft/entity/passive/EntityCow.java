/* Stand-in for Minecraft's EntityCow, not the real class: its size, speed and sounds. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityCow extends EntityAnimal {

    public EntityCow(World world) {
        super(world, 0.9F, 1.4F, 0.2);
    }
}
