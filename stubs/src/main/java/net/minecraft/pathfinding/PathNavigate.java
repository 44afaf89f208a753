/* Stand-in for Minecraft's PathNavigate, not the real class: no path finding, a straight walk. */
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public class PathNavigate {

    private final EntityLiving entity;
    @Nullable
    private double[] goal;
    @Nullable
    private Entity goalEntity;
    private double speed;

    public PathNavigate(EntityLiving entity) {
        this.entity = entity;
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.goal = new double[] {x, z};
        this.goalEntity = null;
        this.speed = speed;
        return true;
    }

    public boolean func_75497_a(Entity target, double speed) {
        this.goal = null;
        this.goalEntity = target;
        this.speed = speed;
        return true;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void func_75499_g() {
        this.goal = null;
        this.goalEntity = null;
    }

    public boolean func_75500_f() {
        return goal == null && goalEntity == null;
    }

    /**
     * Walks toward the goal at speed x MOVEMENT_SPEED blocks a tick, facing it; the path ends on arrival (beside
     * an entity goal) or where a block stands in the way.
     */
    public void onUpdateNavigation() {
        if (func_75500_f()) {
            return;
        }
        double dx = (goalEntity != null ? goalEntity.field_70165_t : goal[0]) - entity.field_70165_t;
        double dz = (goalEntity != null ? goalEntity.field_70161_v : goal[1]) - entity.field_70161_v;
        double distance = Math.sqrt(dx * dx + dz * dz);
        double stop = goalEntity != null ? (entity.field_70130_N + goalEntity.field_70130_N) / 2.0 + 0.3 : 0.0;
        double step = Math.min(distance - stop, speed * entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b());
        if (step <= 0.0) {
            func_75499_g();
            return;
        }
        entity.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        if (!entity.move(dx / distance * step, 0.0, dz / distance * step) || step >= distance - stop) {
            func_75499_g();
        }
    }
}
