// Stand-in for the game's EntityAIHurtByTarget.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIHurtByTarget extends EntityAIBase
{
    /**
     * All arguments are ignored here, unlike the game's task.
     */
    public EntityAIHurtByTarget(EntityLiving creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes)
    {
    }
}
