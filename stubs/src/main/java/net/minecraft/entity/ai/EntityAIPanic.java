/* Stand-in for Minecraft's EntityAIPanic, not the real class. */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIPanic extends EntityAIBase {

    protected final EntityCreature creature;
    protected final double speed;
    private Vec3d spot;

    public EntityAIPanic(EntityCreature creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        func_75248_a(1);
    }

    /** While it has someone to pay back for a hurt. */
    @Override
    public boolean func_75250_a() {
        // The game also panics while the creature burns; this stub reacts only to a revenge
        // target.
        if (creature.func_70643_av() == null) {
            return false;
        }
        spot = RandomPositionGenerator.findRandomTarget(creature, 5);
        return true;
    }

    @Override
    public void func_75249_e() {
        creature.func_70661_as().func_75492_a(spot.field_72450_a, spot.field_72448_b, spot.field_72449_c, speed);
    }

    @Override
    public boolean func_75253_b() {
        return !creature.func_70661_as().func_75500_f();
    }
}
