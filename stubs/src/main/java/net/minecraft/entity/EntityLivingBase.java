/* Stand-in for Minecraft's EntityLivingBase, not the real class. */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {

    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private float health;
    @Nullable
    private EntityLivingBase revengeTarget;
    private int revengeTimer;

    public int field_70708_bq;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    public float field_184619_aG, field_70721_aZ, field_184618_aE;
    public float field_70733_aJ, field_70732_aI;
    public int field_110158_av;
    public boolean field_82175_bq;
    public EnumHand field_184622_au;
    public int field_70737_aN, field_70738_aO, field_70725_aQ;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        this.health = getMaxHealth();
    }

    protected void func_110147_ax() {
        registerAttribute(SharedMonsterAttributes.field_111267_a);
        registerAttribute(SharedMonsterAttributes.field_111263_d);
        registerAttribute(SharedMonsterAttributes.field_188791_g);
        registerAttribute(SharedMonsterAttributes.field_111265_b);
    }

    protected void registerAttribute(IAttribute attribute) {
        attributes.put(attribute, new IAttributeInstance(attribute));
    }

    @Nullable
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
    }

    @Override
    public boolean func_70089_S() {
        return !isDead && health > 0.0F;
    }

    @Nullable
    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }

    public int getRevengeTimer() {
        return revengeTimer;
    }

    public void func_70604_c(@Nullable EntityLivingBase target) {
        this.revengeTarget = target;
        this.revengeTimer = field_70173_aa;
    }

    /** Hurts it, armour taking its share; the attacker becomes its revenge target, and it cries out or dies. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // No hurt cooldown here: Minecraft ignores a hit during hurt resistance unless it beats
        // the last damage.
        if (field_70170_p.field_72995_K || !func_70089_S()) {
            return false;
        }
        // Armour is capped at 20 at 4% each, with no toughness term; Minecraft also weighs damage
        // against toughness and skips armour for unblockable damage.
        double armor = Math.min(20.0, func_110148_a(SharedMonsterAttributes.field_188791_g).func_111125_b());
        func_70606_j(health - amount * (float) (1.0 - armor / 25.0));
        this.field_70737_aN = this.field_70738_aO = 10;
        if (source.func_76346_g() instanceof EntityLivingBase) {
            func_70604_c((EntityLivingBase) source.func_76346_g());
        }
        SoundEvent sound = health <= 0.0F ? func_184615_bR() : func_184601_bQ(source);
        if (sound != null) {
            func_184185_a(sound, func_70599_aP(), getSoundPitch());
        }
        return true;
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187543_bD;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }

    protected float func_70599_aP() {
        return 1.0F;
    }

    protected float getSoundPitch() {
        return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    protected SoundEvent func_184588_d(int height) {
        return height > 4 ? SoundEvents.field_187655_bw : SoundEvents.field_187545_bE;
    }

    public void func_184609_a(EnumHand hand) {
        this.field_110158_av = -1;
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    public EnumHandSide func_184591_cq() {
        return EnumHandSide.RIGHT;
    }

    public boolean func_70652_k(Entity target) {
        return false;
    }

    /** Whether nothing with a collision box lies on the line between the two pairs of eyes. */
    public boolean func_70685_l(Entity other) {
        Vec3d from = func_174824_e(1.0F);
        Vec3d step = other.func_174824_e(1.0F).func_178788_d(from);
        // About four samples per block, so a line clipping a corner can pass; Minecraft traces
        // every block the line crosses.
        int samples = (int) (step.func_72433_c() * 4.0) + 1;
        for (int i = 1; i < samples; i++) {
            Vec3d at = from.func_178787_e(step.func_186678_a((double) i / samples));
            BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
            if (field_70170_p.func_180495_p(pos).func_185890_d(field_70170_p, pos) != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70760_ar = field_70761_aq;
        this.field_70758_at = field_70759_as;
        if (field_70737_aN > 0) {
            --field_70737_aN;
        }
        if (health <= 0.0F) {
            if (++field_70725_aQ >= 20) {
                func_70106_y();
            }
            return;
        }
        func_70636_d();
        this.field_70761_aq = field_70177_z;
    }

    /** onLivingUpdate: the server side thinks; a revenge target is forgotten after 100 ticks. */
    public void func_70636_d() {
        // A dead revenge target is kept until the 100 ticks pass; Minecraft's class drops it as
        // soon as it dies.
        if (revengeTarget != null && field_70173_aa - revengeTimer > 100) {
            func_70604_c(null);
        }
        if (!field_70170_p.field_72995_K) {
            updateEntityActionState();
        }
    }

    protected void updateEntityActionState() {
    }
}
