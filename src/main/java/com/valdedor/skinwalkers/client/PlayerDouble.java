/*
 * Stands in for a player on the client as a skinwalker's disguise, taking its skin, model, cape
 * and hand settings from a given profile and bytes. Each skin, model and cape lookup first asks
 * func_175155_b() for a tablist entry and defers to the base player when there is one. Otherwise
 * it reads the profile's textures through textures(), which fetches the map once, and loads each
 * texture at most once. ClientProxy calls func_184820_o each tick so the cape trail follows the
 * moving body.
 */
package com.valdedor.skinwalkers.client;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A client-side player wearing a real player's skin, shown in place of a
 * disguised skinwalker. Skin, model and cape come from the tablist entry when
 * there is one, otherwise from the profile's own textures.
 */
@SideOnly(Side.CLIENT)
public class PlayerDouble extends EntityOtherPlayerMP {

    /**
     * Null until textures() first runs. After a non-null result it keeps that map for the life of
     * the double, even if the map is empty.
     */
    @Nullable
    private Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures;

    /**
     * Loaded skin and cape textures, kept so the skin manager is asked to load each only once per
     * double.
     */
    @Nullable
    private ResourceLocation skin;

    @Nullable
    private ResourceLocation cape;

    public PlayerDouble(World world, GameProfile profile, byte modelParts, boolean leftHanded) {
        super(world, profile);

        // Model parts are written into the data manager as given. The hand byte is 0 when
        // leftHanded and 1 otherwise.
        this.field_70180_af.func_187227_b(field_184827_bp, modelParts);
        this.field_70180_af.func_187227_b(field_184828_bq, (byte) (leftHanded ? 0 : 1));
    }

    /**
     * Moves the cape's trailing position a quarter of the way toward the body,
     * snapping it when it falls more than ten blocks behind.
     */
    void func_184820_o() {
        this.field_71091_bM = this.field_71094_bP;
        this.field_71096_bN = this.field_71095_bQ;
        this.field_71097_bO = this.field_71085_bR;

        double dx = this.field_70165_t - this.field_71094_bP;
        double dy = this.field_70163_u - this.field_71095_bQ;
        double dz = this.field_70161_v - this.field_71085_bR;

        // A gap of more than ten blocks on an axis snaps that axis of the trail to the body. With
        // dx 40 the trail jumps there at once, while with dx 4 it moves 1 block this tick.
        if (Math.abs(dx) > 10.0D) {
            this.field_71094_bP = this.field_71091_bM = this.field_70165_t;
            dx = 0.0D;
        }

        if (Math.abs(dy) > 10.0D) {
            this.field_71095_bQ = this.field_71096_bN = this.field_70163_u;
            dy = 0.0D;
        }

        if (Math.abs(dz) > 10.0D) {
            this.field_71085_bR = this.field_71097_bO = this.field_70161_v;
            dz = 0.0D;
        }

        // Each call closes a quarter of the remaining gap, so the trail lags a moving body and
        // settles once it stops.
        this.field_71094_bP += dx * 0.25D;
        this.field_71095_bQ += dy * 0.25D;
        this.field_71085_bR += dz * 0.25D;
    }

    @Override
    public boolean func_175149_v() {
        return false;
    }

    @Override
    public boolean func_184812_l_() {
        return false;
    }

    @Override
    public boolean func_152122_n() {
        return super.func_152122_n() || !this.textures().isEmpty();
    }

    @Override
    public ResourceLocation func_110306_p() {
        NetworkPlayerInfo info = this.func_175155_b();
        if (info != null) {
            return super.func_110306_p();
        }

        MinecraftProfileTexture skin = this.textures().get(MinecraftProfileTexture.Type.SKIN);
        if (skin == null) {
            return DefaultPlayerSkin.func_177334_a(this.func_110124_au());
        }

        // Loaded on the first call and reused afterwards. When the profile has no SKIN texture,
        // the default skin for func_110124_au() is returned and nothing is cached.
        if (this.skin == null) {
            this.skin = Minecraft.func_71410_x().func_152342_ad().func_152792_a(skin, MinecraftProfileTexture.Type.SKIN);
        }

        return this.skin;
    }

    @Override
    public String func_175154_l() {
        NetworkPlayerInfo info = this.func_175155_b();
        if (info != null) {
            return super.func_175154_l();
        }

        MinecraftProfileTexture skin = this.textures().get(MinecraftProfileTexture.Type.SKIN);
        if (skin == null) {
            return DefaultPlayerSkin.func_177332_b(this.func_110124_au());
        }

        // RenderSkinwalker chooses slim arms only when this returns "slim". A skin with no model
        // metadata gets "default".
        String model = skin.getMetadata("model");
        return model == null ? "default" : model;
    }

    @Nullable
    @Override
    public ResourceLocation func_110303_q() {
        NetworkPlayerInfo info = this.func_175155_b();
        if (info != null) {
            return info.func_178861_h();
        }

        MinecraftProfileTexture cape = this.textures().get(MinecraftProfileTexture.Type.CAPE);
        // Loads the cape once when the profile has one. Without one this returns null.
        if (cape != null && this.cape == null) {
            this.cape = Minecraft.func_71410_x().func_152342_ad().func_152792_a(cape, MinecraftProfileTexture.Type.CAPE);
        }

        return this.cape;
    }

    private Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures() {
        if (this.textures == null) {
            this.textures = Minecraft.func_71410_x().func_152342_ad().func_152788_a(this.func_146103_bH());
        }

        return this.textures;
    }

}
