// Stand-in for the game's EntityZombie: a hostile monster with attack damage, follow range and
// reinforcements.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class EntityZombie extends EntityLiving
{
    public static final IAttribute field_110186_bp = new IAttribute("zombie.spawnReinforcements", 0.0D);

    public boolean flag82227F;

    public EntityZombie(World worldIn)
    {
        super(worldIn);
        func_70105_a(0.6F, 1.95F);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // The game also sets follow range 35, speed 0.23, damage 3, armour 2 and a random
        // reinforcement chance.
        registerAttribute(SharedMonsterAttributes.field_111264_e);
        registerAttribute(SharedMonsterAttributes.field_111265_b);
        registerAttribute(field_110186_bp);
    }

    protected boolean func_190730_o()
    {
        return true;
    }

    public void func_82227_f(boolean value)
    {
        this.flag82227F = value;
    }

    @Override
    public SoundCategory func_184176_by()
    {
        return SoundCategory.HOSTILE;
    }
}
