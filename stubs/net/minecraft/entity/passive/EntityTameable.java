// Stand-in for the game's EntityTameable: tamed, sitting and its owner's id.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal
{
    private boolean tamed;
    private boolean sitting;
    private UUID ownerId;

    public EntityTameable(World worldIn)
    {
        super(worldIn);
    }

    public boolean func_70909_n()
    {
        return tamed;
    }

    public void func_70903_f(boolean tamed)
    {
        // This only sets the flag, whereas the game also rebuilds the tamed AI here.
        this.tamed = tamed;
    }

    public void func_70904_g(boolean sitting)
    {
        this.sitting = sitting;
    }

    public UUID func_184753_b()
    {
        return ownerId;
    }

    public void func_184754_b(UUID ownerId)
    {
        this.ownerId = ownerId;
    }
}
