/* Stand-in for Minecraft's Material, not the real class. */
package net.minecraft.block.material;

public class Material {

    public static final Material AIR = new Material(false, false, true);
    public static final Material ROCK = new Material(true, false, false);
    public static final Material GRASS = new Material(true, false, true);
    /** GLASS. */
    public static final Material field_151592_s = new Material(true, false, true);
    public static final Material WATER = new Material(false, true, true);

    private final boolean solid;
    private final boolean liquid;
    private final boolean toolNotRequired;

    /**
     * Takes three flags; Minecraft's constructor takes a map colour, with flags set by subclasses
     * or setters.
     */
    public Material(boolean solid, boolean liquid, boolean toolNotRequired) {
        this.solid = solid;
        this.liquid = liquid;
        this.toolNotRequired = toolNotRequired;
    }

    public boolean blocksMovement() {
        return solid;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76229_l() {
        return toolNotRequired;
    }
}
