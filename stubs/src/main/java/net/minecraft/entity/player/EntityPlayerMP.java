/* Stand-in for Minecraft's EntityPlayerMP, not the real class: a server's player, moved by hand. */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    private GameType gameType = GameType.SURVIVAL;

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    @Override
    public boolean func_175149_v() {
        return gameType == GameType.SPECTATOR;
    }

    @Override
    public boolean func_184812_l_() {
        return gameType == GameType.CREATIVE;
    }
}
