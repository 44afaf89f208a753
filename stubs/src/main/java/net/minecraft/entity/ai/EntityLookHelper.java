/* Stand-in for Minecraft's EntityLookHelper, not the real class: turns the head at once. */
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityLookHelper {

    private final EntityLiving entity;
    private double x, y, z;
    private boolean looking;

    public EntityLookHelper(EntityLiving entity) {
        this.entity = entity;
    }

    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
        func_75650_a(target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v, deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.looking = true;
    }

    /** Points the head at the look position set this tick, else back along the body. */
    public void onUpdateLook() {
        if (!looking) {
            entity.field_70759_as = entity.field_70761_aq;
            return;
        }
        looking = false;
        double dx = x - entity.field_70165_t;
        double dy = y - (entity.field_70163_u + entity.func_70047_e());
        double dz = z - entity.field_70161_v;
        entity.field_70759_as = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        entity.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }
}
