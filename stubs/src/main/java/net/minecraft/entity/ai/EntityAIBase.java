/* Stand-in for Minecraft's EntityAIBase, not the real class. */
package net.minecraft.entity.ai;

public abstract class EntityAIBase {

    private int mutexBits;

    public abstract boolean func_75250_a();

    public boolean func_75253_b() {
        return func_75250_a();
    }

    public void func_75249_e() {
    }

    public void func_75251_c() {
    }

    public void func_75246_d() {
    }

    /** Tasks that share a bit do not run at once. */
    public void func_75248_a(int bits) {
        this.mutexBits = bits;
    }

    public int getMutexBits() {
        return mutexBits;
    }
}
