/* Stand-in for Minecraft's EntityTameable, not the real class. */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {

    private boolean sitting;

    public EntityTameable(World world) {
        super(world);
    }

    public boolean func_70906_o() {
        return sitting;
    }
}
