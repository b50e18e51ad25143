// Stand-in for the game's EntityArmorStand.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityArmorStand extends EntityLivingBase
{
    public EntityArmorStand(World worldIn)
    {
        // Keeps the default size, unlike the game's smaller stand.
        super(worldIn);
    }
}
