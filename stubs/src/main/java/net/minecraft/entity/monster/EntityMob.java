/* Stand-in for Minecraft's EntityMob, not the real class. */
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob {

    public EntityMob(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        registerAttribute(SharedMonsterAttributes.field_111264_e);
    }

    /** Hurts the target by its attack damage. */
    @Override
    public boolean func_70652_k(Entity target) {
        return target.func_70097_a(DamageSource.func_76358_a(this),
                (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b());
    }

    /** Monsters spawn in the dark, which on the surface is the night. */
    @Override
    public boolean func_70601_bi() {
        return !field_70170_p.func_72935_r() && super.func_70601_bi();
    }

    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.HOSTILE;
    }
}
