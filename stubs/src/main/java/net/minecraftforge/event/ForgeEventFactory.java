/* Stand-in for Forge's ForgeEventFactory, not the real class. */
package net.minecraftforge.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ForgeEventFactory {
    private ForgeEventFactory() {
    }

    /** Whether the entity may change the world: the world's "mobGriefing" game rule. */
    public static boolean getMobGriefingEvent(World world, Entity entity) {
        return world.getGameRules().getBoolean("mobGriefing");
    }

    /** Whether the entity may destroy the block: true, the stand-in has nothing that denies it. */
    public static boolean onEntityDestroyBlock(EntityLivingBase entity, BlockPos pos, IBlockState state) {
        return true;
    }
}
