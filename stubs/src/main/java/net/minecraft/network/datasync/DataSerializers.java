/* Stand-in for Minecraft's DataSerializers, not the real class. */
package net.minecraft.network.datasync;

import net.minecraft.nbt.NBTTagCompound;

public final class DataSerializers {

    public static final DataSerializer<Byte> BYTE = value -> value;
    /** VARINT. */
    public static final DataSerializer<Integer> field_187192_b = value -> value;
    /** COMPOUND_TAG. */
    public static final DataSerializer<NBTTagCompound> field_192734_n = NBTTagCompound::copy;

    private DataSerializers() {
    }
}
