// Stand-in for the game's EntityItem: a stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
    public final ItemStack item;
    public int pickupDelay;

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
    {
        // There is no small size or random toss here, unlike the game's item.
        super(worldIn);
        func_70107_b(x, y, z);
        this.item = stack;
    }

    public void func_174869_p()
    {
        this.pickupDelay = 10;
    }

    @Override
    public String toString()
    {
        return "EntityItem " + item;
    }
}
