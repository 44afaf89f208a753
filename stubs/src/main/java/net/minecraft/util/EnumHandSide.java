/* Stand-in for Minecraft's EnumHandSide, not the real class. */
package net.minecraft.util;

public enum EnumHandSide {
    LEFT, RIGHT
}
