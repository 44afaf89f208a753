package com.valdedor.skinwalkers.entity.ai;

import com.valdedor.skinwalkers.SkinwalkersConfig;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;
import com.valdedor.skinwalkers.util.Sight;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * While disguised at night, the skinwalker follows the nearest player and tries to stand in front of them, at a spot
 * they can see. It holds still while watched, walks while in view and runs while out of view, circling around the
 * player rather than cutting straight across.
 */
public class AIStalk extends EntityAIBase
{
    /** Players farther away than this are not stalked. */
    private static final double STALK_RANGE = 64.0;
    /** Closest and farthest distance in front of the player for a spot while unseen. */
    private static final double MIN_FRONT = 3.0;
    private static final double MAX_FRONT = 12.0;
    /** Blocks up or down from the player's feet searched for ground. */
    private static final int HEIGHT_TOLERANCE = 1;
    /** Extra radius allowed beyond the spot's distance when circling around the player. */
    private static final double CIRCLE_MARGIN = 3.0;
    /** Largest angle around the player covered by one waypoint (degrees). */
    private static final double CIRCLE_STEP = 30.0;
    /** Cosine of the half-angle of the player's view cone. */
    private static final double VIEW_COS = Math.cos(Math.toRadians(65.0));
    /**
     * Speed multipliers, each scaled again by the skinwalker's pace factor.
     */
    private static final double RUN = 2.0;
    private static final double WALK = 1.0;
    /**
     * Ticks between re-picking the spot; it is also re-picked at once when the player starts or stops seeing the
     * skinwalker.
     */
    private static final int RETARGET_INTERVAL = 3;
    /**
     * Ticks between re-issuing the path toward the current spot, since the spot follows the player.
     */
    private static final int REPATH_INTERVAL = 5;
    /** Maximum body-turn step per tick while idle (degrees). */
    private static final float BODY_TURN = 10.0F;

    private final EntitySkinwalker skinwalker;
    private final World world;

    @Nullable
    private EntityPlayer target;
    /** The current spot to stand at, or null when none was found. */
    @Nullable
    private Vec3d spot;
    /** The point the path currently leads to; re-issued when it drifts from the next waypoint. */
    @Nullable
    private Vec3d pathGoal;
    private int retargetCooldown;
    private int repathCooldown;
    /** Whether the player could see the skinwalker when the spot was last picked. */
    private boolean seen;

    public AIStalk(EntitySkinwalker skinwalker)
    {
        this.skinwalker = skinwalker;
        this.world = skinwalker.field_70170_p;
        // The same mask as the break task, so stalking and breaking never overlap.
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a()
    {
        // Only at night while disguised.
        if (this.skinwalker.isRevealed() || this.world.func_72935_r())
        {
            return false;
        }
        // Kept for the start method, which hands it to setStalked.
        this.target = nearestPlayer();
        return this.target != null;
    }

    @Override
    public boolean func_75253_b()
    {
        // The range is compared squared: 64 * 64 = 4096. isStalkable also covers a null target.
        return !this.skinwalker.isRevealed() && !this.world.func_72935_r()
                && isStalkable(this.target)
                && this.skinwalker.func_70068_e(this.target) < STALK_RANGE * STALK_RANGE;
    }

    @Override
    public void func_75249_e()
    {
        this.spot = null;
        this.pathGoal = null;
        // Zero cooldowns make the first tick pick a spot and path at once, whatever the stale seen
        // flag holds.
        this.retargetCooldown = 0;
        this.repathCooldown = 0;
        this.skinwalker.setStalked(this.target);
    }

    @Override
    public void func_75251_c()
    {
        // Once revealed, the path is left alone so that one set by another task survives.
        if (!this.skinwalker.isRevealed())
        {
            this.skinwalker.func_70661_as().func_75499_g();
        }
        this.skinwalker.setStalked(null);
        this.target = null;
        this.spot = null;
        this.pathGoal = null;
    }

    @Override
    public void func_75246_d()
    {
        move();

        // Always look at the player; with no path, also turn the body toward them a little each tick.
        this.skinwalker.func_70671_ap().func_75651_a(this.target, 180.0F, 90.0F);
        if (this.skinwalker.func_70661_as().func_75500_f())
        {
            // atan2 gives the angle from +X, and subtracting 90 turns it into yaw. A player
            // straight toward +Z gives 90 - 90 = 0.
            float facing = (float) (MathHelper.func_181159_b(this.target.field_70161_v - this.skinwalker.field_70161_v,
                    this.target.field_70165_t - this.skinwalker.field_70165_t) * (180.0 / Math.PI)) - 90.0F;
            // The turn is wrapped so it goes the short way, then limited to 10 degrees per tick.
            this.skinwalker.field_70177_z += MathHelper.func_76131_a(
                    MathHelper.func_76142_g(facing - this.skinwalker.field_70177_z), -BODY_TURN, BODY_TURN);
        }
    }

    private void move()
    {
        // Stand still while the player is watching.
        if (this.skinwalker.isWatchedBy(this.target))
        {
            hold();
            return;
        }

        // Re-pick the spot periodically, or at once when the player starts or stops seeing the skinwalker.
        boolean nowSeen = isInView();
        // The pre-decrement with an interval of 3 re-picks every third tick.
        if (--this.retargetCooldown <= 0 || nowSeen != this.seen)
        {
            this.retargetCooldown = RETARGET_INTERVAL;
            this.seen = nowSeen;
            this.spot = povSpot();
            // Forces the path to the new spot on this same tick.
            this.repathCooldown = 0;
        }
        // Squared, so this means within one block horizontally.
        if (this.spot == null
                || horizontalDistanceSq(this.spot.field_72450_a, this.spot.field_72449_c) < 1.0)
        {
            hold();
            return;
        }

        // Walk while in view, run while out of it.
        double speed = (this.seen ? WALK : RUN) * this.skinwalker.getPaceFactor();
        Vec3d next = waypointTowards(this.spot);
        if (--this.repathCooldown <= 0 || this.pathGoal == null
                || next.func_72436_e(this.pathGoal) > 1.0
                || this.skinwalker.func_70661_as().func_75500_f())
        {
            this.repathCooldown = REPATH_INTERVAL;
            this.pathGoal = next;
            this.skinwalker.func_70661_as().func_75492_a(next.field_72450_a, next.field_72448_b, next.field_72449_c, speed);
        }
    }

    private void hold()
    {
        this.pathGoal = null;
        this.skinwalker.func_70661_as().func_75499_g();
    }

    /**
     * A standable spot in front of the player that they can see from their eyes, or null when the player looks
     * almost straight up or down or no such spot is found.
     */
    @Nullable
    private Vec3d povSpot()
    {
        Vec3d look = this.target.func_70676_i(1.0F);
        // Horizontal facing; a straight-up or down gaze leaves nothing to be in front of.
        double horizontal = Math.sqrt(look.field_72450_a * look.field_72450_a + look.field_72449_c * look.field_72449_c);
        // The look vector is unit length, so this is the cosine of the pitch. Below 0.2 means
        // steeper than about 78 degrees up or down.
        if (horizontal < 0.2)
        {
            return null;
        }
        double dirX = look.field_72450_a / horizontal;
        double dirZ = look.field_72449_c / horizontal;
        Vec3d eye = this.target.func_174824_e(1.0F);

        // Start from the configured ambush distance. When looking down, keep it within the range where the player's
        // line of sight crosses the skinwalker's height.
        double distance = SkinwalkersConfig.behaviour.ambushDistance;
        if (this.seen)
        {
            // Already in view: keep the current horizontal distance, but no closer than MIN_FRONT.
            distance = Math.max(MIN_FRONT,
                    Math.sqrt(this.skinwalker.func_70092_e(this.target.field_70165_t, this.skinwalker.field_70163_u, this.target.field_70161_v)));
        }
        else if (look.field_72448_b < -0.01)
        {
            // Blocks of descent per block forward. The gaze meets the ground at eyeHeight / drop.
            // With an eye height of 1.62 and a drop of 0.2, that is 8.1 blocks.
            double drop = -look.field_72448_b / horizontal;
            double eyeHeight = eye.field_72448_b - this.target.field_70163_u;
            distance = MathHelper.func_151237_a(distance,
                    (eyeHeight - this.skinwalker.field_70131_O) / drop, eyeHeight / drop);
        }
        // Applied after the look-down clamp, so the 3 to 12 bounds win.
        if (!this.seen)
        {
            distance = MathHelper.func_151237_a(distance, MIN_FRONT, MAX_FRONT);
        }

        // Try nearby distances along the gaze until a standable spot is visible from the player's eyes.
        for (double offset : new double[] {0.0, 1.0, -1.0, 2.0, -2.0, 3.0})
        {
            double d = distance + offset;
            if (d < 2.0)
            {
                continue;
            }
            Vec3d ground = groundNear(this.target.field_70165_t + dirX * d, this.target.field_70161_v + dirZ * d);
            // Visibility is tested at the skinwalker's eye height above that ground.
            if (ground != null && Sight.canSee(this.world, eye, new Vec3d(ground.field_72450_a,
                    ground.field_72448_b + this.skinwalker.func_70047_e(), ground.field_72449_c)))
            {
                return ground;
            }
        }
        return null;
    }

    /** Whether the skinwalker's centre is inside the player's view cone and in line of sight. */
    private boolean isInView()
    {
        Vec3d eye = this.target.func_174824_e(1.0F);
        Vec3d centre = this.skinwalker.func_174791_d().func_72441_c(0.0, this.skinwalker.field_70131_O / 2.0F, 0.0);
        Vec3d toward = centre.func_178788_d(eye);
        double distance = toward.func_72433_c();
        // The look vector is unit length, so dot / distance is the cosine of the angle off the
        // gaze. The 0.5 floor avoids dividing by a near-zero distance.
        return distance > 0.5
                && toward.func_72430_b(this.target.func_70676_i(1.0F)) / distance > VIEW_COS
                && Sight.canSee(this.world, eye, centre);
    }

    /**
     * When the goal lies more than {@link #CIRCLE_STEP} degrees around the player from the skinwalker, returns a point
     * that far around the player toward the goal instead, so the skinwalker circles rather than cutting across.
     */
    private Vec3d waypointTowards(Vec3d goal)
    {
        double ourAngle = Math.atan2(this.skinwalker.field_70161_v - this.target.field_70161_v, this.skinwalker.field_70165_t - this.target.field_70165_t);
        double goalAngle = Math.atan2(goal.field_72449_c - this.target.field_70161_v, goal.field_72450_a - this.target.field_70165_t);
        // Wrapped to -180..180, so the sign gives the shorter way around.
        double bend = MathHelper.func_76138_g(Math.toDegrees(goalAngle - ourAngle));
        if (Math.abs(bend) <= CIRCLE_STEP)
        {
            return goal;
        }
        double rangeOfSpot = Math.sqrt((goal.field_72450_a - this.target.field_70165_t) * (goal.field_72450_a - this.target.field_70165_t)
                + (goal.field_72449_c - this.target.field_70161_v) * (goal.field_72449_c - this.target.field_70161_v));
        double ourRange = Math.sqrt(this.skinwalker.func_70092_e(this.target.field_70165_t, this.skinwalker.field_70163_u, this.target.field_70161_v));
        // Stays between the spot's radius and 3 beyond it. With the spot 5 out and the skinwalker
        // 10 out, the radius is 8.
        double range = MathHelper.func_151237_a(ourRange, rangeOfSpot, rangeOfSpot + CIRCLE_MARGIN);
        // Exactly one 30-degree step toward the goal's side.
        double angle = ourAngle + Math.toRadians(Math.copySign(CIRCLE_STEP, bend));
        Vec3d detour = groundNear(this.target.field_70165_t + Math.cos(angle) * range,
                this.target.field_70161_v + Math.sin(angle) * range);
        // Falls back to the goal itself when the detour has no ground.
        return detour != null ? detour : goal;
    }

    private double horizontalDistanceSq(double x, double z)
    {
        double dx = x - this.skinwalker.field_70165_t;
        double dz = z - this.skinwalker.field_70161_v;
        return dx * dx + dz * dz;
    }

    /** A standable point at an XZ position: at the player's foot level, one above, or one below, in that order. */
    @Nullable
    private Vec3d groundNear(double x, double z)
    {
        int feet = MathHelper.func_76128_c(this.target.field_70163_u + 0.1);
        for (int i = 0; i <= 2 * HEIGHT_TOLERANCE; i++)
        {
            // i = 0, 1, 2 gives offsets 0, +1, -1.
            int y = feet + ((i + 1) / 2) * (i % 2 == 1 ? 1 : -1);
            BlockPos pos = new BlockPos(x, y, z);
            if (!this.world.func_175667_e(pos))
            {
                // One unloaded position ends the whole search.
                return null;
            }
            if (isStandable(pos))
            {
                // X and Z are returned unrounded, Y at block level.
                return new Vec3d(x, y, z);
            }
        }
        return null;
    }

    /** Two open blocks over a solid, non-liquid floor. */
    private boolean isStandable(BlockPos feet)
    {
        IBlockState floor = this.world.func_180495_p(feet.func_177977_b());
        return !floor.func_185904_a().func_76224_d()
                && floor.isSideSolid(this.world, feet.func_177977_b(), EnumFacing.UP)
                && isOpen(feet)
                && isOpen(feet.func_177984_a());
    }

    private boolean isOpen(BlockPos pos)
    {
        IBlockState state = this.world.func_180495_p(pos);
        return !state.func_185904_a().func_76224_d()
                && state.func_185890_d(this.world, pos) == Block.field_185506_k;
    }

    /** Nearest player to stalk, or null when none is in range. */
    @Nullable
    private EntityPlayer nearestPlayer()
    {
        EntityPlayer nearest = null;
        // Starting at the range squared admits only players strictly inside it.
        double best = STALK_RANGE * STALK_RANGE;
        for (EntityPlayer player : this.world.field_73010_i)
        {
            double distance = this.skinwalker.func_70068_e(player);
            if (distance < best && isStalkable(player))
            {
                best = distance;
                nearest = player;
            }
        }
        return nearest;
    }

    private boolean isStalkable(@Nullable EntityPlayer player)
    {
        return player != null && player.func_70089_S()
                && !player.func_175149_v()
                && player.field_70170_p == this.world;
    }
}
