/* Stand-in for Minecraft's EntityOtherPlayerMP, not the real class. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {

    public EntityOtherPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * Both are fixed false here; the game reads the player's game mode from the tablist.
     */
    @Override
    public boolean func_175149_v() {
        return false;
    }

    @Override
    public boolean func_184812_l_() {
        return false;
    }
}
