// Stand-in for the game's EntityWolf: a tameable with attack damage.
package net.minecraft.entity.passive;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityWolf extends EntityTameable
{
    public EntityWolf(World worldIn)
    {
        super(worldIn);
        func_70105_a(0.6F, 0.85F);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        registerAttribute(SharedMonsterAttributes.field_111264_e);
    }
}
