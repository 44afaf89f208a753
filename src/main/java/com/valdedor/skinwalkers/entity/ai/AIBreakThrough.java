package com.valdedor.skinwalkers.entity.ai;

import com.valdedor.skinwalkers.SkinwalkersConfig;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;
import com.valdedor.skinwalkers.util.HandBreaking;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Breaks a block standing between a revealed, stuck skinwalker and its attack target. Damage builds up every tick by
 * hand-breaking strength, with a swing and hit sound every fourth tick and crack stages shown while it works. Only
 * runs when block breaking is enabled in the config and mob griefing allows it.
 */
public class AIBreakThrough extends EntityAIBase
{
    private final EntitySkinwalker skinwalker;
    private final World world;

    /** The block being worked on, refreshed from the attack target whenever the previous one goes. */
    @Nullable
    private BlockPos block;
    /** What {@link #block} was when the current breaking started; a change ends it. */
    @Nullable
    private IBlockState blockState;
    /** Damage dealt so far, see {@link HandBreaking}. */
    private float progress;
    /** The crack stage last sent for {@link #progress}. */
    private int shownStage;
    /** Tick counter for the swing and the hit sound. */
    private int ticks;

    public AIBreakThrough(EntitySkinwalker skinwalker)
    {
        this.skinwalker = skinwalker;
        this.world = skinwalker.field_70170_p;
        // Mutex mask 3 covers bits 1 and 2, so no other task sharing either bit runs while this
        // one does.
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a()
    {
        if (!this.skinwalker.isRevealed() || !this.skinwalker.isStuck() || !mayGrief())
        {
            return false;
        }
        EntityLivingBase target = this.skinwalker.func_70638_az();
        if (target == null || !target.func_70089_S())
        {
            return false;
        }
        // The block found here is kept for the start method, whose restart() snapshots its state.
        this.block = findObstacle(target);
        return this.block != null;
    }

    @Override
    public boolean func_75253_b()
    {
        EntityLivingBase target = this.skinwalker.func_70638_az();
        // A null block ends the task; next() sets it to null when no further obstacle is found.
        return this.block != null && this.skinwalker.isRevealed() && this.skinwalker.isStuck()
                && target != null && target.func_70089_S() && mayGrief();
    }

    @Override
    public void func_75249_e()
    {
        // Clears the path so the skinwalker stays put while breaking.
        this.skinwalker.func_70661_as().func_75499_g();
        restart();
    }

    @Override
    public void func_75251_c()
    {
        if (this.block != null)
        {
            // Stage -1 removes the crack overlay, which is keyed by this entity's id.
            this.world.func_175715_c(this.skinwalker.func_145782_y(), this.block, -1);
            this.block = null;
        }
        // Runs on every stop, whatever the reason, so the start check needs a fresh stuck state.
        this.skinwalker.clearStuck();
    }

    @Override
    public void func_75246_d()
    {
        IBlockState state = this.world.func_180495_p(this.block);
        // Compared by identity against the snapshot from restart(). Any change ends this attempt,
        // including a property change on the same block.
        if (state != this.blockState)
        {
            // The block changed under us: drop the cracks and move on to the next obstacle.
            this.world.func_175715_c(this.skinwalker.func_145782_y(), this.block, -1);
            // next() may leave no block, and the continue check then stops the task.
            next();
            return;
        }

        this.skinwalker.func_70671_ap().func_75650_a(this.block.func_177958_n() + 0.5, this.block.func_177956_o() + 0.5,
                this.block.func_177952_p() + 0.5, 30.0F, 30.0F);

        // Damage is accumulated from zero on each new block, because restart() resets it.
        this.progress += HandBreaking.strength(state, this.world, this.block);
        // Post-increment means the first tick already swings: ticks 0, 4, 8 and so on.
        if (this.ticks++ % 4 == 0)
        {
            this.skinwalker.func_184609_a(EnumHand.MAIN_HAND);
            SoundType sound = state.func_177230_c().getSoundType(state, this.world, this.block, this.skinwalker);
            // Quieter and lower than the block's own sound. A volume of 1.0 gives (1.0 + 1) / 8 =
            // 0.25.
            this.world.func_184133_a(null, this.block, sound.func_185846_f(), this.skinwalker.func_184176_by(),
                    (sound.func_185843_a() + 1.0F) / 8.0F, sound.func_185847_b() * 0.5F);
        }

        // For example, a progress of 0.35 gives stage 3.
        int stage = (int) (this.progress * 10.0F);
        if (stage != this.shownStage)
        {
            this.world.func_175715_c(this.skinwalker.func_145782_y(), this.block, stage);
            this.shownStage = stage;
        }

        if (HandBreaking.isBroken(this.progress))
        {
            this.world.func_175715_c(this.skinwalker.func_145782_y(), this.block, -1);
            // The second argument decides whether items drop, and it comes from the block's
            // material.
            this.world.func_175655_b(this.block, state.func_185904_a().func_76229_l());
            next();
        }
    }

    /** Picks the next obstacle, or none when there is no target or nothing to break. */
    private void next()
    {
        EntityLivingBase target = this.skinwalker.func_70638_az();
        this.block = target == null ? null : findObstacle(target);
        restart();
    }

    private void restart()
    {
        // Snapshot of the state that the per-tick check compares against.
        this.blockState = this.block == null ? null : this.world.func_180495_p(this.block);
        this.progress = 0.0F;
        // -1 matches no stage, so stage 0 is sent on the first tick.
        this.shownStage = -1;
        this.ticks = 0;
    }

    private boolean mayGrief()
    {
        // The mob-griefing event is only fired when the config allows breaking.
        return SkinwalkersConfig.behaviour.breakBlocks && ForgeEventFactory.getMobGriefingEvent(this.world, this.skinwalker);
    }

    /**
     * Finds the first breakable block in the way of the target: above or below when the target is nearly straight up
     * or down, otherwise the blocks ahead toward the target, reaching higher when the target is above and lower when
     * it is below.
     */
    @Nullable
    private BlockPos findObstacle(EntityLivingBase target)
    {
        // Lifted by 0.2, so a position slightly under a whole block still counts as the block the
        // body stands in.
        BlockPos feet = new BlockPos(this.skinwalker.field_70165_t, this.skinwalker.field_70163_u + 0.2, this.skinwalker.field_70161_v);
        double dx = target.field_70165_t - this.skinwalker.field_70165_t;
        double dy = target.field_70163_u - this.skinwalker.field_70163_u;
        double dz = target.field_70161_v - this.skinwalker.field_70161_v;
        List<BlockPos> candidates = new ArrayList<BlockPos>(3);
        // The target is within one block horizontally.
        if (dx * dx + dz * dz < 1.0)
        {
            // Target is almost directly above or below: break upward or downward.
            candidates.add(dy > 0.0 ? feet.func_177981_b(2) : feet.func_177977_b());
        }
        else
        {
            // A y of 0 makes the facing always horizontal, whichever is nearest the direction to
            // the target.
            BlockPos ahead = feet.func_177972_a(EnumFacing.func_176737_a((float) dx, 0.0F, (float) dz));
            // Candidates are tried in order, and the first breakable one wins.
            if (dy > 1.0)
            {
                candidates.add(feet.func_177981_b(2));
                candidates.add(ahead.func_177984_a());
                candidates.add(ahead.func_177981_b(2));
            }
            else if (dy < -1.0)
            {
                candidates.add(ahead.func_177984_a());
                candidates.add(ahead);
                candidates.add(ahead.func_177977_b());
            }
            else
            {
                // Head level is tried before foot level.
                candidates.add(ahead.func_177984_a());
                candidates.add(ahead);
            }
        }
        for (BlockPos pos : candidates)
        {
            if (isBreakableObstacle(pos))
            {
                return pos;
            }
        }
        return null;
    }

    /**
     * A block worth breaking: loaded, not air, not liquid, with a collision box, with a hand-breaking strength above
     * zero, destroyable by this entity and permitted by the break event.
     */
    private boolean isBreakableObstacle(BlockPos pos)
    {
        // Unloaded positions never count as obstacles.
        if (!this.world.func_175667_e(pos))
        {
            return false;
        }
        IBlockState state = this.world.func_180495_p(pos);
        Block type = state.func_177230_c();
        // Cheap checks come first. The break event fires only for a block that passed all the
        // others and only up to the first match. Blocks without collision use the shared empty box
        // and are not in the way.
        return !type.isAir(state, this.world, pos)
                && !state.func_185904_a().func_76224_d()
                && state.func_185890_d(this.world, pos) != Block.field_185506_k
                && HandBreaking.strength(state, this.world, pos) > 0.0F
                && type.canEntityDestroy(state, this.world, pos, this.skinwalker)
                && ForgeEventFactory.onEntityDestroyBlock(this.skinwalker, pos, state);
    }
}
