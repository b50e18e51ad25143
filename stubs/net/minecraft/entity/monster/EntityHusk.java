// Stand-in for the game's EntityHusk: a kind of zombie.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityHusk extends EntityZombie
{
    public EntityHusk(World worldIn)
    {
        super(worldIn);
    }
}
