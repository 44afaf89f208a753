/* Stand-in for Minecraft's IEntityLivingData, not the real interface. */
package net.minecraft.entity;

public interface IEntityLivingData {
}
