/* Stand-in for Minecraft's SoundCategory, not the real class. */
package net.minecraft.util;

public enum SoundCategory {
    HOSTILE, NEUTRAL, PLAYERS
}
