/* Stand-in for Minecraft's SkinManager, not the real class: textures are known only once cached. */
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.util.ResourceLocation;

public class SkinManager {

    private final Map<UUID, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>> cache = new HashMap<>();

    /** What the session service would have answered for the profile. */
    public void cacheTextures(GameProfile profile, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures) {
        cache.put(profile.getId(), textures);
    }

    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> func_152788_a(GameProfile profile) {
        return cache.getOrDefault(profile.getId(), Collections.emptyMap());
    }

    public ResourceLocation func_152792_a(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return new ResourceLocation((type == MinecraftProfileTexture.Type.SKIN ? "skins/" : "capes/") + texture.getHash());
    }
}
