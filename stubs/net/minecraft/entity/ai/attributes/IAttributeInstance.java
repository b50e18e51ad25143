// Stand-in for the game's IAttributeInstance: one entity's base value of one attribute.
package net.minecraft.entity.ai.attributes;

public class IAttributeInstance
{
    private double baseValue;

    public IAttributeInstance(IAttribute attribute)
    {
        this.baseValue = attribute.defaultValue;
    }

    public double func_111125_b()
    {
        return baseValue;
    }

    public void func_111128_a(double baseValue)
    {
        this.baseValue = baseValue;
    }
}
