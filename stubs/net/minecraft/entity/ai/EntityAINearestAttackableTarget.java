// Stand-in for the game's EntityAINearestAttackableTarget.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAINearestAttackableTarget extends EntityAIBase
{
    /**
     * All arguments are ignored here, unlike the game's task.
     */
    public EntityAINearestAttackableTarget(EntityLiving creature, Class<?> classTarget, boolean checkSight)
    {
    }
}
