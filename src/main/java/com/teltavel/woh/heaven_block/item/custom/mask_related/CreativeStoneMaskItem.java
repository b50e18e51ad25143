/*
 * Defines a single-stack item whose func_77659_a writes isVampire = true into the player's
 * getEntityData compound on every use. StoneMaskItem grants the same flag only after its checks,
 * and RokakakaItem sets it back to false. This handler reads no flags, checks no held items and
 * returns SUCCESS with the held stack.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class CreativeStoneMaskItem extends Item implements IHasModel
{
    private static final String REGISTRY_NAME = "creative_stone_mask";

    public CreativeStoneMaskItem()
    {
        setRegistryName("heaven_block",REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(1);

        // Each constructed instance appends itself to ModItems.ITEMS, so building it twice would
        // add two entries.
        ModItems.ITEMS.add(this);
    }
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand) {
        ItemStack itemstack = playerIn.func_184586_b(hand);
        playerIn.field_82175_bq=true;
        playerIn.field_184622_au=hand;
        playerIn.func_184609_a(hand);
        // The flag is written on every use without being read first, so repeated uses keep it
        // true.
        playerIn.getEntityData().func_74757_a("isVampire",true);
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }
    public EnumRarity func_77613_e(ItemStack itemStack) {
        return EnumRarity.EPIC;
    }
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }
    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(this,0,"inventory");
    }
}
