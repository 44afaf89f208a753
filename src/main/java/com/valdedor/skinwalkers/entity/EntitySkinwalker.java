/*
 * A shapeshifting hostile mob that keeps its current look as an NBT compound in a synced data
 * parameter, and rebuilds its disguise creature, size and revealed flag from that tag whenever it
 * changes, on both sides. On the server, each living update either counts how long players have
 * watched it and picks new disguises at random, or, once revealed, tracks whether it is stuck and
 * drops back into a disguise after long enough without a target. Revealing goes through one entry
 * point, reached from a long enough gaze or from a player's damage, which swaps in the player's
 * look, screams and sets the AI on that player. Clients turn entity status bytes into smoke
 * bursts, and sounds follow the disguise until the reveal.
 */
package com.valdedor.skinwalkers.entity;

import com.valdedor.skinwalkers.ModRegistry;
import com.valdedor.skinwalkers.Skinwalkers;
import com.valdedor.skinwalkers.SkinwalkersConfig;
import com.valdedor.skinwalkers.entity.ai.AIBreakThrough;
import com.valdedor.skinwalkers.entity.ai.AIDisguisedPanic;
import com.valdedor.skinwalkers.entity.ai.AIPursue;
import com.valdedor.skinwalkers.entity.ai.AIRevealedTarget;
import com.valdedor.skinwalkers.entity.ai.AIStalk;
import com.valdedor.skinwalkers.entity.ai.AIWander;
import com.valdedor.skinwalkers.util.Sight;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A shapeshifter.
 *
 * It wears the appearance of a creature picked for where it is, and changes that disguise
 * every so often. When a player watches it for long enough, or hits it, it takes that
 * player's form and hunts them.
 */
public class EntitySkinwalker extends EntityMob
{
    /**
     * Loot table returned for every drop, whatever the disguise.
     */
    public static final ResourceLocation LOOT_TABLE = new ResourceLocation(Skinwalkers.MOD_ID, "entities/skinwalker");

    /**
     * Synced appearance tag, registered empty; an empty tag means no disguise yet, and the server
     * picks one on the next living update.
     */
    private static final DataParameter<NBTTagCompound> APPEARANCE =
            EntityDataManager.<NBTTagCompound>func_187226_a(EntitySkinwalker.class, DataSerializers.field_192734_n);
    /** Entity id of the stalked player, or -1; synced to clients. */
    private static final DataParameter<Integer> STALKED =
            EntityDataManager.<Integer>func_187226_a(EntitySkinwalker.class, DataSerializers.field_187192_b);

    /** Entity status bytes for the client-side effects. */
    private static final byte REVEAL_EFFECTS = 70;
    private static final byte SHIFT_EFFECTS = 71;

    /** Size of the body once revealed in a player's form. */
    private static final float PLAYER_WIDTH = 0.6f;
    private static final float PLAYER_HEIGHT = 1.8f;
    private static final float PLAYER_EYE_HEIGHT = 1.62f;

    /** Navigation speed when going after a player. */
    private static final double PURSUIT_SPEED = 1.15;
    /** Squared. Within this it strikes on reveal; beyond it, standing still counts as stuck. */
    private static final double REVEAL_STRIKE_RANGE_SQ = 2.5 * 2.5;

    /** Farthest a player can be and still count as watching it: the range its tracker sends it to clients. */
    private static final double GAZE_RANGE = ModRegistry.TRACKING_RANGE;
    /** Ticks without a watcher before the gaze count starts to decay. */
    private static final int GAZE_SLIP_TICKS = 10;

    /** One in this many ticks changes disguise, once the cooldown is over. */
    private static final int SHIFT_CHANCE = 600;

    /** Ticks between movement samples. */
    private static final int STUCK_SAMPLE_TICKS = 10;
    /** Still samples in a row before it counts as stuck. */
    private static final int STUCK_SAMPLES = 3;

    /** The creature built from the synced appearance. */
    @Nullable
    private EntityLivingBase disguise;
    /**
     * Derived only from the appearance tag in the data change handler, so setting a player
     * appearance flips it at once on the server and after sync on clients.
     */
    private boolean revealed;
    /** Ticks of smoke still to emit on the client. */
    private int smokeTicks;

    /**
     * Kept so a reveal can push back the pursuit task's next attack; stays null until the AI tasks
     * are set up.
     */
    @Nullable
    private AIPursue pursue;

    /** Ticks until the next chance of shapeshifting again. */
    private int shiftCooldown;
    /** Ticks it has been watched; decays once nobody watches. */
    private int gazeTicks;
    /** Ticks since any player last watched it. */
    private int unwatchedTicks;
    /** Ticks spent revealed without a living target. */
    private int targetlessTicks;

    /** The player it is currently stalking. */
    @Nullable
    private EntityPlayer stalked;

    /**
     * Position at the previous sample, or null right after a clear, when the next sample can only
     * become the new baseline.
     */
    @Nullable
    private Vec3d stuckSample;
    private int stuckSamples;

    /**
     * Starts with a default 0.9 by 1.4 body until an appearance arrives, gives 7 experience, and
     * begins on a full shift cooldown so it does not change shape right after spawning.
     */
    public EntitySkinwalker(World world)
    {
        super(world);
        this.func_70105_a(0.9f, 1.4f);
        this.field_70728_aV = 7;
        this.shiftCooldown = shiftCooldownTicks();
    }

    /**
     * Task priorities run from 0 upwards, with lower numbers winning: swimming, then breaking
     * through, pursuit, panicking while disguised, stalking, wandering and looking around;
     * targeting prefers whoever hurt it over the nearest player.
     */
    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new AIBreakThrough(this));
        this.pursue = new AIPursue(this, PURSUIT_SPEED);
        this.field_70714_bg.func_75776_a(2, this.pursue);
        this.field_70714_bg.func_75776_a(3, new AIDisguisedPanic(this, 1.25));
        this.field_70714_bg.func_75776_a(4, new AIStalk(this));
        this.field_70714_bg.func_75776_a(5, new AIWander(this));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0f));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));

        this.field_70715_bh.func_75776_a(1, new AIRevealedTarget.HurtBy(this));
        this.field_70715_bh.func_75776_a(2, new AIRevealedTarget.NearestPlayer(this));
    }

    /**
     * Health, damage and speed come from the config when attributes are first applied; armour is
     * fixed at 2 and follow range at 48 blocks.
     */
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(SkinwalkersConfig.stats.maxHealth);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(SkinwalkersConfig.stats.attackDamage);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(SkinwalkersConfig.stats.movementSpeed);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2.0);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(48.0);
    }

    // ==================================================================================
    //  Appearance
    // ==================================================================================

    @Override
    protected void func_70088_a()
    {
        // Both keys must be registered here before any get or set; the stalked id starts at -1,
        // meaning no one.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(APPEARANCE, new NBTTagCompound());
        this.field_70180_af.func_187214_a(STALKED, -1);
    }

    public boolean isRevealed()
    {
        return this.revealed;
    }

    /** The creature built from the current appearance, if any. */
    @Nullable
    public EntityLivingBase getDisguise()
    {
        return this.disguise;
    }

    private void setAppearance(NBTTagCompound tag)
    {
        this.field_70180_af.func_187227_b(APPEARANCE, tag);
    }

    /**
     * Runs whenever a data parameter changes, on the server when it is set and on clients when it
     * syncs, so both sides rebuild the same disguise from the tag.
     */
    @Override
    public void func_184206_a(DataParameter<?> key)
    {
        super.func_184206_a(key);

        if (APPEARANCE.equals(key))
        {
            NBTTagCompound appearance = this.field_70180_af.func_187225_a(APPEARANCE);

            this.revealed = Appearance.isPlayer(appearance);
            this.disguise = Appearance.create(this.field_70170_p, appearance);

            // A revealed body is resized to player dimensions; a disguised one copies its
            // creature's width and height, and if the creature cannot be built the previous size
            // stays.
            if (this.revealed)
            {
                this.func_70105_a(PLAYER_WIDTH, PLAYER_HEIGHT);
            }
            else if (this.disguise != null)
            {
                this.func_70105_a(this.disguise.field_70130_N, this.disguise.field_70131_O);
            }
        }
    }

    /**
     * Matches the eye height of whatever it looks like, so sight and look checks start from the
     * visible head.
     */
    @Override
    public float func_70047_e()
    {
        if (this.revealed) return PLAYER_EYE_HEIGHT;
        if (this.disguise != null) return this.disguise.func_70047_e();
        return super.func_70047_e();
    }

    // ==================================================================================
    //  Disguise
    // ==================================================================================

    /** The disguise's movement speed relative to its own, clamped to 0.4-1.6; 1.0 when revealed or undisguised. */
    public double getPaceFactor()
    {
        // Divides the disguise's speed attribute by its own; for example 0.25 against 0.3 gives
        // about 0.83, while 0.1 against 0.3 gives 0.33, which is raised to 0.4.
        if (this.revealed || this.disguise == null) return 1.0;

        IAttributeInstance theirs = this.disguise.func_110148_a(SharedMonsterAttributes.field_111263_d);
        double ours = this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b();

        if (theirs == null || ours <= 0.0) return 1.0;

        return MathHelper.func_151237_a(theirs.func_111125_b() / ours, 0.4, 1.6);
    }

    /** Takes a disguise picked for this spot, other than the current one; returns whether it did. */
    private boolean assumeDisguise(@Nullable ResourceLocation current)
    {
        // The pick is given the current mob id so that a shift can exclude it.
        BlockPos pos = new BlockPos(this);
        ResourceLocation id = Disguises.pick(this.field_70170_p, pos, current, this.field_70146_Z);

        if (id == null)
        {
            // Fall back to a cow only when it has no disguise yet; otherwise keep the current one.
            if (current != null) return false;

            id = new ResourceLocation("minecraft", "cow");
        }

        // The throwaway mob exists only to produce an appearance tag and is never spawned.
        EntityLiving mob = Appearance.createMob(this.field_70170_p, id, null);

        if (mob == null) return false;

        // Placed at its own position and yaw with level pitch, so the captured look matches where
        // it stands.
        mob.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0f);

        // Let the mob roll its own spawn variations.
        mob.func_180482_a(this.field_70170_p.func_175649_E(pos), null);

        // Always disguised as an adult.
        if (mob instanceof EntityAgeable)
        {
            ((EntityAgeable) mob).func_70873_a(0);
        }

        // Storing the tag sets off the data change handler, which rebuilds the disguise and body
        // size.
        this.setAppearance(Appearance.ofMob(mob));
        return true;
    }

    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData data)
    {
        // Entities loaded from save keep their stored appearance; only fresh spawns without one
        // get a disguise here.
        data = super.func_180482_a(difficulty, data);

        // Give it a disguise if it has none yet.
        if (Appearance.isEmpty(this.field_70180_af.func_187225_a(APPEARANCE)))
        {
            this.assumeDisguise(null);
        }

        return data;
    }

    // ==================================================================================
    //  Staring
    // ==================================================================================

    @Override
    public void func_70636_d()
    {
        // All shape logic runs on the server before the base update, so a reveal or shift takes
        // effect in the same tick; clients only follow the synced tag.
        if (!this.field_70170_p.field_72995_K)
        {
            // Covers entities that never went through initial spawn, retrying each tick until a
            // disguise is found.
            if (Appearance.isEmpty(this.field_70180_af.func_187225_a(APPEARANCE)))
            {
                this.assumeDisguise(null);
            }

            // Reset the idle timer while it hunts or stalks someone.
            if (this.func_70638_az() != null || this.stalked != null)
            {
                // The base class counts idle time towards despawning, so keeping it at zero holds
                // it in the world while it hunts or stalks.
                this.field_70708_bq = 0;
            }

            if (this.revealed)
            {
                this.updateRevealed();
            }
            else
            {
                this.updateDisguised();
            }
        }

        super.func_70636_d();
    }

    /**
     * Gaze comes first so that a reveal this tick skips the disguise shift.
     */
    private void updateDisguised()
    {
        this.updateGaze();

        // The gaze may have just revealed it.
        if (this.revealed) return;

        // After the cooldown runs out, each tick has a 1 in 600 chance to shift, about 30 seconds
        // on average at 20 ticks a second; the cooldown restarts even when no new disguise is
        // found.
        if (this.shiftCooldown > 0)
        {
            --this.shiftCooldown;
        }
        else if (this.field_70146_Z.nextInt(SHIFT_CHANCE) == 0)
        {
            ResourceLocation before = Appearance.mobId(this.field_70180_af.func_187225_a(APPEARANCE));

            if (this.assumeDisguise(before))
            {
                this.shiftEffects();
            }

            this.shiftCooldown = shiftCooldownTicks();
        }
    }

    /**
     * Stuck sampling runs every revealed tick, even with a live target, because the pursuit logic
     * relies on it.
     */
    private void updateRevealed()
    {
        this.updateStuck();

        EntityLivingBase target = this.func_70638_az();

        if (target != null && target.func_70089_S())
        {
            this.targetlessTicks = 0;
            return;
        }

        // A setting of 0 or less turns redisguising off, and it then stays revealed; for example,
        // 30 seconds gives 600 targetless ticks.
        int redisguiseTicks = SkinwalkersConfig.behaviour.redisguiseSeconds * 20;

        // After long enough without a target it takes a disguise again.
        if (redisguiseTicks > 0 && ++this.targetlessTicks >= redisguiseTicks)
        {
            // The counters are reset only on success, so a failed pick is retried on the next
            // tick.
            if (this.assumeDisguise(null))
            {
                this.func_70624_b(null);
                this.shiftEffects();
                this.targetlessTicks = 0;
                this.shiftCooldown = shiftCooldownTicks();
            }
        }
    }

    /**
     * Takes the first living, non-spectator player within tracking range who is watching, in the
     * world's player list order.
     */
    private void updateGaze()
    {
        EntityPlayer watcher = null;

        for (EntityPlayer player : this.field_70170_p.field_73010_i)
        {
            if (player.func_175149_v() || !player.func_70089_S()) continue;
            if (this.func_70068_e(player) > GAZE_RANGE * GAZE_RANGE) continue;

            if (this.isWatchedBy(player))
            {
                watcher = player;
                break;
            }
        }

        if (watcher == null)
        {
            // Gaze is kept for 10 unwatched ticks, then falls by one each tick, so brief glances
            // away do not reset progress.
            if (++this.unwatchedTicks > GAZE_SLIP_TICKS && this.gazeTicks > 0)
            {
                --this.gazeTicks;
            }
            return;
        }

        this.unwatchedTicks = 0;

        // The threshold is the config seconds times 20, rounded, and at least 1; for example, 2.5
        // seconds needs 50 watched ticks, and 0 reveals on the first one.
        if (++this.gazeTicks >= Math.max(1L, Math.round(SkinwalkersConfig.behaviour.gazeSeconds * 20.0)))
        {
            this.reveal(watcher);
        }
    }

    /**
     * Whether the player is looking towards it and has a clear line of sight to its eyes
     * or to the middle of its body.
     */
    public boolean isWatchedBy(EntityPlayer player)
    {
        // The player must first be aimed at its look target; only then are sight lines tested, to
        // its eyes or to the middle of its box.
        Vec3d eye = player.func_174824_e(1.0f);

        if (!Sight.isAimedAt(eye, player.func_70676_i(1.0f), Sight.lookTarget(this.func_174813_aQ())))
        {
            return false;
        }

        // The centre uses its horizontal position and the midpoint between the bottom and top of
        // its bounding box.
        Vec3d centre = new Vec3d(this.field_70165_t, (this.func_174813_aQ().field_72338_b + this.func_174813_aQ().field_72337_e) / 2.0, this.field_70161_v);

        return Sight.canSee(this.field_70170_p, eye, Sight.eyes(this)) || Sight.canSee(this.field_70170_p, eye, centre);
    }

    /**
     * Takes the player's form and turns on them: it strikes at once when they are close
     * and in sight, and sets off after them.
     */
    public void reveal(EntityPlayer player)
    {
        // Runs on the server only, once per disguise, and never for a dead entity.
        if (this.field_70170_p.field_72995_K || this.revealed || !this.func_70089_S()) return;

        // This flips the revealed flag and the player-sized body through the data change handler
        // before anything below runs.
        this.setAppearance(Appearance.ofPlayer(player));

        this.func_184185_a(ModRegistry.SCREAM, 4.0f, 0.9f + this.field_70146_Z.nextFloat() * 0.2f);
        this.func_184185_a(ModRegistry.SCREAM_LAYER, 3.0f, 0.9f + this.field_70146_Z.nextFloat() * 0.2f);
        // Status byte 70 makes clients start the reveal smoke.
        this.field_70170_p.func_72960_a(this, REVEAL_EFFECTS);

        this.gazeTicks = 0;
        this.targetlessTicks = 0;
        // Stalking ends with the reveal, and the synced id goes back to -1.
        this.setStalked(null);

        // Players the AI may not target, such as spectators or creative players, still see the
        // transformation, but it does not attack them.
        if (!EntitySelectors.field_188444_d.apply(player)) return;

        this.func_70624_b(player);

        // Within 2.5 blocks (6.25 squared) and in sight, it swings and hits at once, then pushes
        // back the pursuit task's next attack so the reveal strike does not double up.
        if (this.func_70068_e(player) <= REVEAL_STRIKE_RANGE_SQ && this.func_70685_l(player))
        {
            this.func_184609_a(EnumHand.MAIN_HAND);
            this.func_70652_k(player);

            if (this.pursue != null) this.pursue.delayNextAttack();
        }

        this.func_70661_as().func_75497_a(player, PURSUIT_SPEED);
    }

    /**
     * Status byte 71 makes clients play the shorter shift smoke.
     */
    private void shiftEffects()
    {
        this.func_184185_a(ModRegistry.SHIFT, 0.8f, 0.9f + this.field_70146_Z.nextFloat() * 0.3f);
        this.func_184185_a(ModRegistry.SHIFT_LAYER, 0.6f, 0.9f + this.field_70146_Z.nextFloat() * 0.3f);
        this.field_70170_p.func_72960_a(this, SHIFT_EFFECTS);
    }

    /**
     * The config is read each time, so changes apply to the next cooldown; 0 seconds leaves only
     * the random chance.
     */
    private static int shiftCooldownTicks()
    {
        return SkinwalkersConfig.behaviour.shapeshiftCooldownSeconds * 20;
    }

    // ==================================================================================
    //  Stalking
    // ==================================================================================

    public void setStalked(@Nullable EntityPlayer player)
    {
        this.stalked = player;
        this.field_70180_af.func_187227_b(STALKED, player == null ? -1 : player.func_145782_y());
    }

    /** -1, or the entity id of the stalked player. */
    public int getStalkedId()
    {
        return this.field_70180_af.func_187225_a(STALKED);
    }

    // ==================================================================================
    //  Being stuck
    // ==================================================================================

    private void updateStuck()
    {
        // Samples every 10 ticks of the entity's age, not every tick.
        if (this.field_70173_aa % STUCK_SAMPLE_TICKS != 0) return;

        Vec3d here = this.func_174791_d();
        EntityLivingBase target = this.func_70638_az();

        // Still means less than 0.4 blocks moved horizontally (x plus z distance) and less than
        // 0.6 vertically since the last sample; with no earlier sample it never counts as still.
        boolean notMoving = this.stuckSample != null
                && Math.abs(here.field_72450_a - this.stuckSample.field_72450_a) + Math.abs(here.field_72449_c - this.stuckSample.field_72449_c) < 0.4
                && Math.abs(here.field_72448_b - this.stuckSample.field_72448_b) < 0.6;

        this.stuckSample = here;

        // Only stuck while it has a target out of striking range.
        if (notMoving && target != null && this.func_70068_e(target) > REVEAL_STRIKE_RANGE_SQ)
        {
            ++this.stuckSamples;
        }
        else
        {
            this.stuckSamples = 0;
        }
    }

    /**
     * Needs three still samples in a row after a baseline, so at least 30 ticks without moving
     * while the target is out of reach.
     */
    public boolean isStuck()
    {
        return this.stuckSamples >= STUCK_SAMPLES;
    }

    /** Forgets the movement samples taken so far. */
    public void clearStuck()
    {
        this.stuckSamples = 0;
        this.stuckSample = null;
    }

    // ==================================================================================
    //  Damage and sight
    // ==================================================================================

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Gives up when the base class rejects the damage, so blocked or cancelled hits never
        // reveal it.
        if (!super.func_70097_a(source, amount)) return false;

        // A player hurting it reveals it.
        Entity attacker = source.func_76346_g();

        if (!this.revealed && attacker instanceof EntityPlayer && !((EntityPlayer) attacker).func_175149_v())
        {
            this.reveal((EntityPlayer) attacker);
        }

        return true;
    }

    /**
     * Line of sight goes through the shared sight check, which the reveal strike test also uses.
     */
    @Override
    public boolean func_70685_l(Entity entity)
    {
        return Sight.canSee(this.field_70170_p, this, entity);
    }

    @Override
    public boolean func_70601_bi()
    {
        // The surface test comes first, using the bottom of its box; for example, feet at y 64
        // where the column height is 70 rejects the spawn before the base checks run.
        return isOnSurface(this.field_70170_p, new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v))
                && super.func_70601_bi();
    }

    /** Whether the position is at or above the world's height at that column. */
    public static boolean isOnSurface(World world, BlockPos pos)
    {
        return pos.func_177956_o() >= world.func_175725_q(pos).func_177956_o();
    }

    // ==================================================================================
    //  Loot and sound
    // ==================================================================================

    @Override
    protected ResourceLocation func_184647_J()
    {
        return LOOT_TABLE;
    }

    /** Hostile only once revealed. */
    @Override
    public SoundCategory func_184176_by()
    {
        return this.revealed ? SoundCategory.HOSTILE : SoundCategory.NEUTRAL;
    }

    /** Talks as often as its disguise would. */
    @Override
    public int func_70627_aG()
    {
        // The disguise's talk interval is only used when that creature is an EntityLiving;
        // otherwise, or when revealed, the base interval applies.
        return !this.revealed && this.disguise instanceof EntityLiving
                ? ((EntityLiving) this.disguise).func_70627_aG()
                : super.func_70627_aG();
    }

    @Override
    @Nullable
    protected SoundEvent func_184639_G()
    {
        // It makes no ambient sound once revealed or while undisguised.
        return !this.revealed && this.disguise != null ? DisguiseSounds.ambient(this.disguise) : null;
    }

    @Override
    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source)
    {
        // Revealed and undisguised hurt and death sounds are fixed vanilla sounds; otherwise the
        // sound helper picks them for the disguise.
        if (this.revealed) return SoundEvents.field_187800_eb;

        return this.disguise == null ? SoundEvents.field_187543_bD : DisguiseSounds.hurt(this.disguise, source);
    }

    @Override
    @Nullable
    protected SoundEvent func_184615_bR()
    {
        if (this.revealed) return SoundEvents.field_187798_ea;

        return this.disguise == null ? SoundEvents.field_187661_by : DisguiseSounds.death(this.disguise);
    }

    @Override
    protected float func_70599_aP()
    {
        return !this.revealed && this.disguise != null ? DisguiseSounds.volume(this.disguise) : 1.0f;
    }

    /** Uses the disguise's step sound where it has one. */
    @Override
    protected void func_180429_a(BlockPos pos, Block block)
    {
        // Falls back to the base step sound when revealed, undisguised or silent, or when the
        // helper reports it played nothing.
        if (this.revealed || this.disguise == null || this.func_174814_R()
                || !DisguiseSounds.step(this.disguise, this, pos, block))
        {
            super.func_180429_a(pos, block);
        }
    }

    @Override
    protected SoundEvent func_184184_Z()
    {
        return this.revealed ? SoundEvents.field_187808_ef : SoundEvents.field_187549_bG;
    }

    @Override
    protected SoundEvent func_184181_aa()
    {
        return this.revealed ? SoundEvents.field_187806_ee : SoundEvents.field_187547_bF;
    }

    @Override
    protected SoundEvent func_184588_d(int heightIn)
    {
        // Falls of more than 4 blocks use the big fall sound; swim, splash and fall sounds switch
        // sets on reveal.
        if (this.revealed) return heightIn > 4 ? SoundEvents.field_187736_dY : SoundEvents.field_187804_ed;

        return heightIn > 4 ? SoundEvents.field_187655_bw : SoundEvents.field_187545_bE;
    }

    // ==================================================================================
    //  Effects
    // ==================================================================================

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Each client tick ticks the proxy with this entity, then continues any smoke trail at 3
        // puffs a tick.
        if (this.field_70170_p.field_72995_K)
        {
            Skinwalkers.proxy.tickDouble(this);

            if (this.smokeTicks > 0)
            {
                --this.smokeTicks;
                smoke(3);
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_70103_a(byte id)
    {
        // A reveal bursts 40 puffs and trails for 40 more ticks; a shift bursts 16 and trails for
        // 6; any other byte goes to the base handler.
        if (id == REVEAL_EFFECTS)
        {
            this.smokeTicks = 40;
            smoke(40);
        }
        else if (id == SHIFT_EFFECTS)
        {
            this.smokeTicks = 6;
            smoke(16);
        }
        else
        {
            super.func_70103_a(id);
        }
    }

    /** Puffs of smoke drifting up around its body. */
    private void smoke(int count)
    {
        // Every fourth puff is an explosion puff; they spread 1.25 body widths each way
        // horizontally and up to 1.2 body heights, drifting upwards with a small random sideways
        // push.
        for (int i = 0; i < count; ++i)
        {
            EnumParticleTypes particle = i % 4 == 0 ? EnumParticleTypes.EXPLOSION_NORMAL : EnumParticleTypes.SMOKE_LARGE;

            this.field_70170_p.func_175688_a(particle,
                    this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N * 2.5,
                    this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O * 1.2,
                    this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N * 2.5,
                    this.field_70146_Z.nextGaussian() * 0.04, 0.02 + this.field_70146_Z.nextDouble() * 0.06, this.field_70146_Z.nextGaussian() * 0.04);
        }
    }

    // ==================================================================================
    //  NBT
    // ==================================================================================

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        // Only the appearance and the shift cooldown are saved; gaze, stalking, stuck samples and
        // the targetless count start again from zero after loading.
        compound.func_74782_a("Appearance", this.field_70180_af.func_187225_a(APPEARANCE));
        compound.func_74768_a("ShapeshiftCooldown", this.shiftCooldown);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);

        // Type 10 is a compound tag; setting it rebuilds the disguise and size at once, and
        // without one the next living update picks a disguise.
        if (compound.func_150297_b("Appearance", 10))
        {
            this.setAppearance(compound.func_74775_l("Appearance"));
        }

        // Type 99 accepts any numeric tag for the cooldown; otherwise the constructor's full
        // cooldown stays.
        if (compound.func_150297_b("ShapeshiftCooldown", 99))
        {
            this.shiftCooldown = compound.func_74762_e("ShapeshiftCooldown");
        }
    }
}
