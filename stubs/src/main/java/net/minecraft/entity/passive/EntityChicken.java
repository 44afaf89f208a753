/* Stand-in for Minecraft's EntityChicken, not the real class: its size, speed and sounds. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {

    public EntityChicken(World world) {
        super(world, 0.4F, 0.7F, 0.25);
    }
}
