/* Stand-in for Minecraft's EntityAgeable, not the real class. */
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {

    /** Below 0 while a child. */
    private int growingAge;

    public EntityAgeable(World world) {
        super(world);
    }

    public void func_70873_a(int age) {
        // Only stores the number; Minecraft also sets the child flag and size.
        this.growingAge = age;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("Age", growingAge);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.growingAge = compound.func_74762_e("Age");
    }
}
