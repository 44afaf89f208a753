/* Stand-in for Minecraft's SharedMonsterAttributes, not the real class. */
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public final class SharedMonsterAttributes {

    public static final IAttribute field_111267_a = () -> 20.0;
    public static final IAttribute field_111264_e = () -> 2.0;
    public static final IAttribute field_111263_d = () -> 0.7;
    public static final IAttribute field_188791_g = () -> 0.0;
    public static final IAttribute field_111265_b = () -> 32.0;

    private SharedMonsterAttributes() {
    }
}
