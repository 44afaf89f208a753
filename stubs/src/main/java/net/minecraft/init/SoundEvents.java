/* Stand-in for Minecraft's SoundEvents, not the real class. */
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public final class SoundEvents {

    public static final SoundEvent field_187543_bD = sound("entity.generic.hurt");
    public static final SoundEvent field_187661_by = sound("entity.generic.death");
    public static final SoundEvent field_187549_bG = sound("entity.generic.swim");
    public static final SoundEvent field_187547_bF = sound("entity.generic.splash");
    public static final SoundEvent field_187545_bE = sound("entity.generic.small_fall");
    public static final SoundEvent field_187655_bw = sound("entity.generic.big_fall");
    public static final SoundEvent field_187800_eb = sound("entity.player.hurt");
    public static final SoundEvent field_187798_ea = sound("entity.player.death");
    public static final SoundEvent field_187808_ef = sound("entity.player.swim");
    public static final SoundEvent field_187806_ee = sound("entity.player.splash");
    public static final SoundEvent field_187804_ed = sound("entity.player.small_fall");
    public static final SoundEvent field_187736_dY = sound("entity.player.big_fall");

    private SoundEvents() {
    }

    /**
     * The game looks names up among registered sounds, throwing on unknown ones; this stub makes
     * an event for any name.
     */
    public static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
