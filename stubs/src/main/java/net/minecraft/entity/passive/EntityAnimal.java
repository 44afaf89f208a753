/* Stand-in for Minecraft's EntityAnimal, not the real class: each animal's sounds are named from its id. */
package net.minecraft.entity.passive;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable {

    public EntityAnimal(World world) {
        super(world);
    }

    protected EntityAnimal(World world, float width, float height, double speed) {
        super(world);
        func_70105_a(width, height);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
    }

    /**
     * The game's EntityAnimal adds no tasks; animals add their own, which can include mating,
     * tempting and following parents.
     */
    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 1.25));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 1.0));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
    }

    /** entity.&lt;id&gt;.&lt;what&gt;, as the game names its animal sounds. */
    private SoundEvent sound(String what) {
        return SoundEvents.sound("entity." + EntityList.func_191301_a(this).getPath() + "." + what);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return sound("ambient");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return sound("hurt");
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return sound("death");
    }

    @Override
    protected void func_180429_a(BlockPos pos, Block block) {
        func_184185_a(sound("step"), 0.15F, 1.0F);
    }
}
