/* Stand-in for Minecraft's NetworkPlayerInfo, not the real class: a tablist entry's textures. */
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo {

    private final GameProfile profile;

    public NetworkPlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    private Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures() {
        return Minecraft.func_71410_x().func_152342_ad().func_152788_a(profile);
    }

    public ResourceLocation getLocationSkin() {
        MinecraftProfileTexture skin = textures().get(MinecraftProfileTexture.Type.SKIN);
        return skin == null ? DefaultPlayerSkin.func_177334_a(profile.getId())
                : Minecraft.func_71410_x().func_152342_ad().func_152792_a(skin, MinecraftProfileTexture.Type.SKIN);
    }

    public String getSkinType() {
        MinecraftProfileTexture skin = textures().get(MinecraftProfileTexture.Type.SKIN);
        String model = skin == null ? null : skin.getMetadata("model");
        return skin == null ? DefaultPlayerSkin.func_177332_b(profile.getId()) : model == null ? "default" : model;
    }

    @Nullable
    public ResourceLocation func_178861_h() {
        MinecraftProfileTexture cape = textures().get(MinecraftProfileTexture.Type.CAPE);
        return cape == null ? null : Minecraft.func_71410_x().func_152342_ad().func_152792_a(cape, MinecraftProfileTexture.Type.CAPE);
    }
}
