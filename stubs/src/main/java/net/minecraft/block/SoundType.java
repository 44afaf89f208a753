/* Stand-in for Minecraft's SoundType, not the real class. */
package net.minecraft.block;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;

public class SoundType {

    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType PLANT = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType GLASS = new SoundType("glass", 1.0F, 1.0F);

    private final float volume;
    private final float pitch;
    private final SoundEvent stepSound;
    private final SoundEvent hitSound;

    /**
     * Builds only step and hit events from the name; the game's constructor is given five events,
     * including break, place and fall.
     */
    public SoundType(String name, float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
        this.stepSound = SoundEvents.sound("block." + name + ".step");
        this.hitSound = SoundEvents.sound("block." + name + ".hit");
    }

    public float func_185843_a() {
        return volume;
    }

    public float func_185847_b() {
        return pitch;
    }

    public SoundEvent getStepSound() {
        return stepSound;
    }

    public SoundEvent func_185846_f() {
        return hitSound;
    }
}
