/* Stand-in for Minecraft's IAttribute, not the real interface. */
package net.minecraft.entity.ai.attributes;

public interface IAttribute {

    double getDefaultValue();
}
