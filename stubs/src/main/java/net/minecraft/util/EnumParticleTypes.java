/* Stand-in for Minecraft's EnumParticleTypes, not the real class. */
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_NORMAL, SMOKE_LARGE
}
