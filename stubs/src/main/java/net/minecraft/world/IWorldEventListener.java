/* Stand-in for Minecraft's IWorldEventListener, not the real interface: what a world tells its watchers. */
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public interface IWorldEventListener {

    /** playSoundToAllNearExcept. */
    default void func_184375_a(@Nullable EntityPlayer except, SoundEvent sound, SoundCategory category,
            double x, double y, double z, float volume, float pitch) {
    }

    default void func_180442_a(EnumParticleTypes particle, double x, double y, double z,
            double xSpeed, double ySpeed, double zSpeed) {
    }

    /** sendBlockBreakProgress; a progress outside 0-9 removes the cracks. */
    default void func_180441_b(int breakerId, BlockPos pos, int progress) {
    }

    /** A status byte for the clients that track the entity, as World.setEntityState sends it. */
    default void onEntityState(Entity entity, byte state) {
    }

    default void onEntityAdded(Entity entity) {
    }
}
