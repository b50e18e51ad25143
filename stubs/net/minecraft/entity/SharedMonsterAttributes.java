// Stand-in for the game's SharedMonsterAttributes: the attributes the mod reads and sets.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

/**
 * These attributes have no bounds, unlike the game's ranged attributes, which clamp every value
 * that is set.
 */
public class SharedMonsterAttributes
{
    public static final IAttribute field_111267_a = new IAttribute("maxHealth", 20.0D);
    public static final IAttribute field_111265_b = new IAttribute("followRange", 32.0D);
    public static final IAttribute field_111266_c = new IAttribute("knockbackResistance", 0.0D);
    public static final IAttribute field_111263_d = new IAttribute("movementSpeed", 0.7D);
    public static final IAttribute field_111264_e = new IAttribute("attackDamage", 2.0D);
    public static final IAttribute field_188791_g = new IAttribute("armor", 0.0D);
    public static final IAttribute field_189429_h = new IAttribute("armorToughness", 0.0D);
}
