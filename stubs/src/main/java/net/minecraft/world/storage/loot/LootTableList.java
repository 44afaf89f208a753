/* Stand-in for Minecraft's LootTableList, not the real class. */
package net.minecraft.world.storage.loot;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public final class LootTableList {

    private static final Set<ResourceLocation> TABLES = new LinkedHashSet<>();

    private LootTableList() {
    }

    public static ResourceLocation func_186375_a(ResourceLocation id) {
        // A duplicate id passes here; Minecraft throws IllegalArgumentException.
        TABLES.add(id);
        return id;
    }

    public static Set<ResourceLocation> getAll() {
        return Collections.unmodifiableSet(TABLES);
    }
}
