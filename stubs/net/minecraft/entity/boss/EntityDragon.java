// Stand-in for the game's EntityDragon: its death animation counter.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityDragon extends EntityLiving
{
    public int field_70995_bG;

    public EntityDragon(World worldIn)
    {
        super(worldIn);
    }
}
