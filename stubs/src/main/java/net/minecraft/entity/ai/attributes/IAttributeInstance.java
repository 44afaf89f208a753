/* Stand-in for Minecraft's IAttributeInstance, not the real class: a base value, no modifiers. */
package net.minecraft.entity.ai.attributes;

public class IAttributeInstance {

    private double baseValue;

    public IAttributeInstance(IAttribute attribute) {
        this.baseValue = attribute.getDefaultValue();
    }

    public void func_111128_a(double value) {
        this.baseValue = value;
    }

    public double func_111125_b() {
        return baseValue;
    }
}
