// Stand-in for the game's ItemFood: eating adds its food to a player and uses up one item
// unless the player is in creative.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item
{
    private final int healAmount;
    private final float saturationModifier;
    private boolean alwaysEdible;

    public ItemFood(int amount, float saturation, boolean isWolfFood)
    {
        this.healAmount = amount;
        this.saturationModifier = saturation;
    }

    public ItemFood func_77848_i()
    {
        this.alwaysEdible = true;
        return this;
    }

    public int func_77626_a(ItemStack stack)
    {
        return 32;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) entityLiving;
            player.func_71024_bL().addStats(healAmount, saturationModifier);
            if (!player.func_184812_l_())
            {
                stack.func_190918_g(1);
            }
        }
        return stack;
    }
}
