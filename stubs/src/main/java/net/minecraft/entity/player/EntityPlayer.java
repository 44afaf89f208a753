/* Stand-in for Minecraft's EntityPlayer, not the real class. */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {

    /** PLAYER_MODEL_FLAG: the skin layers shown. */
    protected static final DataParameter<Byte> field_184827_bp = EntityDataManager.func_187226_a(EntityPlayer.class, DataSerializers.BYTE);
    /** MAIN_HAND: 0 left, 1 right. */
    protected static final DataParameter<Byte> field_184828_bq = EntityDataManager.func_187226_a(EntityPlayer.class, DataSerializers.BYTE);

    public double field_71091_bM, field_71096_bN, field_71097_bO;
    public double field_71094_bP, field_71095_bQ, field_71085_bR;
    public float field_71107_bF, field_71109_bG;
    private final GameProfile gameProfile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        // The game always uses the profile's id, deriving one from the name when it is missing;
        // this stub then keeps its own.
        if (profile != null && profile.getId() != null) {
            this.entityUniqueID = profile.getId();
        }
        func_70105_a(0.6F, 1.8F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(field_184827_bp, (byte) 0);
        field_70180_af.func_187214_a(field_184828_bq, (byte) 1);
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    public abstract boolean func_175149_v();

    public abstract boolean func_184812_l_();

    @Override
    public EnumHandSide func_184591_cq() {
        return field_70180_af.func_187225_a(field_184828_bq) == 0 ? EnumHandSide.LEFT : EnumHandSide.RIGHT;
    }

    @Override
    public float func_70047_e() {
        // The game lowers this while sneaking, sleeping or gliding; here it is fixed.
        return 1.62F;
    }

    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187800_eb;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187798_ea;
    }
}
