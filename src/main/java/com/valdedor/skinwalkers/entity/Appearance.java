package com.valdedor.skinwalkers.entity;

import com.valdedor.skinwalkers.Skinwalkers;
import com.valdedor.skinwalkers.util.PlayerAccess;
import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Everything a disguise can look like, stored as a tag.
 *
 * <p>Two kinds. A mob is an entity id plus its saved NBT. A player is a
 * profile, its model parts and its handedness, and nothing else.
 *
 * <p>A player double is only ever built on the client; {@link #create} returns
 * null for one on the server. A missing id or a mob that fails to build also
 * yields null rather than a crash.
 */
public final class Appearance {

    /**
     * The presence of this key is what separates a set appearance from an empty one. Its value
     * picks which of the two layouts below is used.
     */
    private static final String KIND = "Kind";
    private static final String MOB = "mob";
    private static final String PLAYER = "player";

    private static final String ID = "Id";
    private static final String DATA = "Data";

    private static final String PROFILE = "Profile";
    private static final String PARTS = "Parts";
    private static final String LEFT_HANDED = "LeftHanded";

    /** State of the saved mob that a disguise should not copy. */
    private static final String[] TRANSIENT_TAGS = {
            "Pos", "Motion", "Rotation", "FallDistance", "Fire", "Air",
            "OnGround", "Dimension", "Invulnerable", "PortalCooldown",
            "UUIDMost", "UUIDLeast", "Attributes", "HurtTime", "HurtByTimestamp",
            "DeathTime", "AbsorptionAmount", "ActiveEffects", "FallFlying",
            "Leashed", "Leash", "PersistenceRequired", "CanPickUpLoot",
            "HandDropChances", "ArmorDropChances", "LeftHanded", "InLove",
            "ForgeData", "ForgeCaps", "Passengers", "Tags",
    };

    private Appearance() {
    }

    /**
     * Any Kind value counts as set, even one that is neither mob nor player. That value then makes
     * create return null.
     */
    public static boolean isEmpty(NBTTagCompound appearance) {
        return !appearance.func_74764_b(KIND);
    }

    public static boolean isPlayer(NBTTagCompound appearance) {
        // This is false when Kind is missing, so an empty tag is never treated as a player.
        return PLAYER.equals(appearance.func_74779_i(KIND));
    }

    /** Null unless the appearance is a mob. */
    public static @Nullable ResourceLocation mobId(NBTTagCompound appearance) {
        return MOB.equals(appearance.func_74779_i(KIND))
                ? new ResourceLocation(appearance.func_74779_i(ID)) : null;
    }

    public static NBTTagCompound ofMob(EntityLiving mob) {
        // The whole save tag is written first and the listed keys are then removed. Removing a key
        // the mob never wrote does nothing.
        NBTTagCompound data = mob.func_189511_e(new NBTTagCompound());
        for (String key : TRANSIENT_TAGS) {
            data.func_82580_o(key);
        }

        NBTTagCompound appearance = new NBTTagCompound();
        appearance.func_74778_a(KIND, MOB);
        // String.valueOf turns a null key into the text "null" rather than throwing.
        appearance.func_74778_a(ID, String.valueOf(EntityList.func_191301_a(mob)));
        appearance.func_74782_a(DATA, data);
        return appearance;
    }

    public static NBTTagCompound ofPlayer(EntityPlayer player) {
        NBTTagCompound appearance = new NBTTagCompound();
        appearance.func_74778_a(KIND, PLAYER);
        appearance.func_74782_a(PROFILE, NBTUtil.func_180708_a(new NBTTagCompound(),
                player.func_146103_bH()));
        appearance.func_74774_a(PARTS, PlayerAccess.modelParts(player));
        // Only left-handedness is stored as true. Any other side reads back as false.
        appearance.func_74757_a(LEFT_HANDED, player.func_184591_cq() == EnumHandSide.LEFT);
        return appearance;
    }

    /**
     * Builds the double that wears {@code appearance}, or null.
     */
    public static @Nullable EntityLivingBase create(World world, NBTTagCompound appearance) {
        // Player is checked first. Every other Kind goes through mobId, which returns null for
        // anything but mob.
        if (isPlayer(appearance)) {
            // Player doubles exist only on the client.
            if (!world.field_72995_K) {
                return null;
            }

            GameProfile profile = NBTUtil.func_152459_a(appearance.func_74775_l(PROFILE));
            // A profile without a UUID gives no double instead of passing a half-built profile on.
            if (profile == null || profile.getId() == null) {
                return null;
            }
            return Skinwalkers.proxy.createPlayerDouble(world, profile,
                    appearance.func_74771_c(PARTS), appearance.func_74767_n(LEFT_HANDED));
        }

        ResourceLocation id = mobId(appearance);
        if (id == null) {
            return null;
        }
        return createMob(world, id, appearance.func_74775_l(DATA));
    }

    static @Nullable EntityLiving createMob(World world, ResourceLocation id,
            @Nullable NBTTagCompound data) {
        try {
            Entity entity = EntityList.func_188429_b(id, world);
            // An id that builds no entity also fails this check, so it returns null here.
            if (!(entity instanceof EntityLiving)) {
                return null;
            }
            if (data != null) {
                // Saved data is applied after construction, so it overrides the mob's defaults.
                entity.func_70020_e(data);
            }
            return (EntityLiving) entity;
        } catch (RuntimeException e) {
            // A mob that fails to build costs the disguise and nothing more.
            Skinwalkers.LOG.warn("Could not create disguise {}", id, e);
            return null;
        }
    }
}
