/* Stand-in for Minecraft's EntitySheep, not the real class: its size, speed, sounds and fleece colour. */
package net.minecraft.entity.passive;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {

    private byte color;

    public EntitySheep(World world) {
        super(world, 0.9F, 1.3F, 0.23);
    }

    public byte getFleeceColor() {
        return color;
    }

    /** Rolls the fleece colour. */
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) {
        // The game weights this roll heavily toward white; this stub picks all sixteen colours
        // alike.
        this.color = (byte) field_70146_Z.nextInt(16);
        return super.func_180482_a(difficulty, data);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74774_a("Color", color);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.color = compound.func_74771_c("Color");
    }
}
