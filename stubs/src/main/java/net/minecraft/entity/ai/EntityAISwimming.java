/* Stand-in for Minecraft's EntityAISwimming, not the real class: inert, it never starts. */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {

    public EntityAISwimming(EntityLiving entity) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
