/* Stand-in for Minecraft's EntityLiving, not the real class. */
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {

    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    protected int field_70728_aV;
    private final PathNavigate navigator = new PathNavigate(this);
    private final EntityLookHelper lookHelper = new EntityLookHelper(this);
    @Nullable
    private EntityLivingBase attackTarget;
    private int livingSoundTime;

    public EntityLiving(World world) {
        super(world);
        if (world != null && !world.field_72995_K) {
            func_184651_r();
        }
    }

    protected void func_184651_r() {
    }

    @Nullable
    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(@Nullable EntityLivingBase target) {
        this.attackTarget = target;
    }

    public PathNavigate func_70661_as() {
        return navigator;
    }

    public EntityLookHelper func_70671_ap() {
        return lookHelper;
    }

    @Nullable
    protected SoundEvent func_184639_G() {
        return null;
    }

    public int func_70627_aG() {
        return 80;
    }

    @Nullable
    protected ResourceLocation func_184647_J() {
        return null;
    }

    /** Stands on something solid. */
    public boolean func_70601_bi() {
        // Minecraft asks the block below whether this entity may spawn on it; here any block with
        // a collision box will do.
        BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.5, field_70161_v);
        return field_70170_p.func_180495_p(below).func_185890_d(field_70170_p, below) != null;
    }

    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData data) {
        return data;
    }

    /** Now and then, at random, makes its ambient sound. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && func_70089_S() && field_70146_Z.nextInt(1000) < livingSoundTime++) {
            this.livingSoundTime = -func_70627_aG();
            SoundEvent sound = func_184639_G();
            if (sound != null) {
                func_184185_a(sound, func_70599_aP(), getSoundPitch());
            }
        }
    }

    /** Target tasks, tasks, then the path and the look. */
    @Override
    protected void updateEntityActionState() {
        // Minecraft's class also handles despawning and the senses, move and jump helpers in this
        // step; here they are left out.
        ++this.field_70708_bq;
        field_70715_bh.onUpdateTasks();
        field_70714_bg.onUpdateTasks();
        navigator.onUpdateNavigation();
        lookHelper.onUpdateLook();
    }

    public enum SpawnPlacementType {
        ON_GROUND, IN_WATER
    }
}
