/* Stand-in for Minecraft's AbstractClientPlayer, not the real class. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {

    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /** The player's tablist entry, or null. */
    @Nullable
    protected NetworkPlayerInfo func_175155_b() {
        // Looked up on each call; Minecraft's class asks the network connection and keeps the
        // entry once found.
        return Minecraft.func_71410_x().playerInfoMap.get(func_110124_au());
    }

    public boolean func_152122_n() {
        return func_175155_b() != null;
    }

    public ResourceLocation func_110306_p() {
        NetworkPlayerInfo info = func_175155_b();
        return info == null ? DefaultPlayerSkin.func_177334_a(func_110124_au()) : info.getLocationSkin();
    }

    public String func_175154_l() {
        NetworkPlayerInfo info = func_175155_b();
        return info == null ? DefaultPlayerSkin.func_177332_b(func_110124_au()) : info.getSkinType();
    }

    @Nullable
    public ResourceLocation func_110303_q() {
        NetworkPlayerInfo info = func_175155_b();
        return info == null ? null : info.func_178861_h();
    }
}
