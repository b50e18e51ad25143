// Stand-in for the game's EntityLiving: AI task lists, experience value and persistence.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    public int field_70728_aV;
    public boolean persistenceRequired;
    public boolean noAI;

    public EntityLiving(World worldIn)
    {
        super(worldIn);
        // This stub always runs AI setup, whereas the game runs it only for a non-null world that
        // is not client-side.
        func_184651_r();
    }

    protected void func_184651_r()
    {
    }

    protected boolean func_70692_ba()
    {
        return true;
    }

    public void func_110163_bv()
    {
        this.persistenceRequired = true;
    }

    public void func_94061_f(boolean disable)
    {
        this.noAI = disable;
    }
}
