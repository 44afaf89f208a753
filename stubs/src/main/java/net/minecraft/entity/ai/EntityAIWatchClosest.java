/* Stand-in for Minecraft's EntityAIWatchClosest, not the real class: inert, it never starts. */
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watched, float distance) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
