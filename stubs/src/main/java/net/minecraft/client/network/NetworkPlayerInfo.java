/* Stand-in for Minecraft's NetworkPlayerInfo, not the real class: a tablist entry with the textures it was given. */
package net.minecraft.client.network;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo {

    private final ResourceLocation skin;
    private final String skinType;
    @Nullable
    private final ResourceLocation cape;

    public NetworkPlayerInfo(ResourceLocation skin, String skinType, @Nullable ResourceLocation cape) {
        this.skin = skin;
        this.skinType = skinType;
        this.cape = cape;
    }

    public ResourceLocation getLocationSkin() {
        return skin;
    }

    public String getSkinType() {
        return skinType;
    }

    @Nullable
    public ResourceLocation func_178861_h() {
        return cape;
    }
}
