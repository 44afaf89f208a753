/* Stand-in for Minecraft's EnumCreatureType, not the real class. */
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;

public enum EnumCreatureType {
    /**
     * Two of Minecraft's four types; no spawn limits.
     */
    MONSTER(IMob.class), CREATURE(EntityAnimal.class);

    private final Class<?> creatureClass;

    EnumCreatureType(Class<?> creatureClass) {
        this.creatureClass = creatureClass;
    }

    public Class<?> getCreatureClass() {
        return creatureClass;
    }
}
