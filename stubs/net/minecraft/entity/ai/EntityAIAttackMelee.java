// Stand-in for the game's EntityAIAttackMelee: a melee task with its reach.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIAttackMelee extends EntityAIBase
{
    private final EntityLiving attacker;

    public EntityAIAttackMelee(EntityLiving creature, double speedIn, boolean useLongMemory)
    {
        this.attacker = creature;
    }

    protected double func_179512_a(EntityLivingBase attackTarget)
    {
        double reach = attacker.width * 2.0F;
        return reach * reach;
    }
}
