// Stand-in for the game's EntityParrot: a tameable that records who tamed it.
package net.minecraft.entity.passive;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityParrot extends EntityTameable
{
    public EntityPlayer tamedBy;

    public EntityParrot(World worldIn)
    {
        super(worldIn);
    }

    public void func_193101_c(EntityPlayer player)
    {
        this.tamedBy = player;
    }
}
