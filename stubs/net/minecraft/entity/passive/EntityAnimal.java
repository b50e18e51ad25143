// Stand-in for the game's EntityAnimal.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * In this stub it extends EntityLiving directly, unlike the game, where EntityAnimal extends
 * EntityAgeable.
 */
public abstract class EntityAnimal extends EntityLiving
{
    public EntityAnimal(World worldIn)
    {
        super(worldIn);
    }
}
