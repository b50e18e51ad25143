// Stand-in for the game's AbstractHorse: tamed and who tamed it.
package net.minecraft.entity.passive;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal
{
    private boolean tame;
    public EntityPlayer tamedBy;

    public AbstractHorse(World worldIn)
    {
        super(worldIn);
    }

    public boolean func_110248_bS()
    {
        return tame;
    }

    public void func_110234_j(boolean tame)
    {
        this.tame = tame;
    }

    public boolean func_110263_g(EntityPlayer player)
    {
        // The game stores the owner's id and fires the taming advancement instead.
        this.tamedBy = player;
        func_110234_j(true);
        return true;
    }
}
