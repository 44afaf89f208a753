/* Stand-in for Minecraft's NBTUtil, not the real class. */
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import javax.annotation.Nullable;

public final class NBTUtil {

    private NBTUtil() {
    }

    public static NBTTagCompound func_180708_a(NBTTagCompound tag, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) {
            tag.func_74778_a("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.func_74778_a("Id", profile.getId().toString());
        }
        return tag;
    }

    /** The profile written in the tag, or null when it has neither name nor id. */
    @Nullable
    public static GameProfile func_152459_a(NBTTagCompound tag) {
        String name = tag.func_74764_b("Name") ? tag.func_74779_i("Name") : null;
        UUID id;
        try {
            id = tag.func_74764_b("Id") ? UUID.fromString(tag.func_74779_i("Id")) : null;
        } catch (IllegalArgumentException e) {
            id = null;
        }
        return name == null && id == null ? null : new GameProfile(id, name);
    }
}
