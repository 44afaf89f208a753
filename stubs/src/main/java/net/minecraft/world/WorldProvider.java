/* Stand-in for Minecraft's WorldProvider, not the real class. */
package net.minecraft.world;

public class WorldProvider {

    private final int dimension;

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }

    /** 0 is a full moon; the phase moves on each day of eight. */
    public int func_76559_b(long worldTime) {
        return (int) (worldTime / 24000L % 8L);
    }
}
