// Stand-in for the game's Item: its names, stack size and tab; right-click passes by default.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
    private String unlocalizedName;
    private int maxStackSize = 64;
    private CreativeTabs tab;

    public Item func_77655_b(String unlocalizedName)
    {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public Item func_77625_d(int maxStackSize)
    {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab)
    {
        this.tab = tab;
        return this;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        return new ActionResult<>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
    }

    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
        return stack;
    }

    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack)
    {
        return false;
    }

    @Override
    public String toString()
    {
        return String.valueOf(getRegistryName());
    }
}
