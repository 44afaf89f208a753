/* Stand-in for Minecraft's EntityAIWanderAvoidWater, not the real class. */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityAIWanderAvoidWater extends EntityAIBase {

    protected final EntityCreature entity;
    protected double field_75455_b, field_75456_c, field_75453_d;
    protected final double field_75454_e;

    public EntityAIWanderAvoidWater(EntityCreature creature, double speed) {
        this.entity = creature;
        this.field_75454_e = speed;
        func_75248_a(1);
    }

    /** One tick in 120, a spot within ten blocks that is not over water. */
    @Override
    public boolean func_75250_a() {
        // The game also stays put once the creature has been idle 100 ticks; this stub ignores
        // idle time.
        if (entity.field_70146_Z.nextInt(120) != 0) {
            return false;
        }
        Vec3d spot = RandomPositionGenerator.findRandomTarget(entity, 10);
        if (entity.field_70170_p.func_180495_p(new BlockPos(spot.field_72450_a, spot.field_72448_b - 0.5, spot.field_72449_c)).func_185904_a().func_76224_d()) {
            return false;
        }
        field_75455_b = spot.field_72450_a;
        field_75456_c = spot.field_72448_b;
        field_75453_d = spot.field_72449_c;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return !entity.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        entity.func_70661_as().func_75492_a(field_75455_b, field_75456_c, field_75453_d, field_75454_e);
    }
}
