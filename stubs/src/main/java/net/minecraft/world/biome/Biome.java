/* Stand-in for Minecraft's Biome, not the real class: only its spawn lists. */
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;

public class Biome {

    private final Map<EnumCreatureType, List<SpawnListEntry>> spawns = new EnumMap<>(EnumCreatureType.class);

    /** getSpawnableList: the biome's own list, open to changes. */
    public List<SpawnListEntry> func_76747_a(EnumCreatureType type) {
        return spawns.computeIfAbsent(type, t -> new ArrayList<>());
    }

    public static class SpawnListEntry {

        /** entityClass. */
        public final Class<? extends EntityLiving> field_76300_b;
        /** itemWeight. */
        public final int field_76292_a;
        public final int minGroupCount;
        public final int maxGroupCount;

        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
            this.field_76300_b = entityClass;
            this.field_76292_a = weight;
            this.minGroupCount = min;
            this.maxGroupCount = max;
        }
    }
}
