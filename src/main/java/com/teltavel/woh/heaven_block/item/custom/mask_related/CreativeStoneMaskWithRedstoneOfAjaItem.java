/*
 * Defines a single-stack item whose func_77659_a writes isUltimateLifeForm = true into the
 * player's getEntityData compound on every use. It skips the isVampire precondition and the damage
 * that StoneMaskWithRedstoneOfAjaItem requires for the same flag. RokakakaItem sets the flag back
 * to false.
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

public class CreativeStoneMaskWithRedstoneOfAjaItem extends Item implements IHasModel
{
    private static final String REGISTRY_NAME = "creative_stone_mask_with_redstone_of_aja";

    public CreativeStoneMaskWithRedstoneOfAjaItem()
    {
        setRegistryName("heaven_block",REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(1);

        ModItems.ITEMS.add(this);
    }
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand) {
        ItemStack itemstack = playerIn.func_184586_b(hand);
        playerIn.field_82175_bq=true;
        playerIn.field_184622_au=hand;
        playerIn.func_184609_a(hand);
        // Only isUltimateLifeForm is set, and isVampire keeps its old value. With this flag,
        // StoneMaskItem takes its amount-1 branch and StoneMaskWithRedstoneOfAjaItem skips its
        // amount-40 step, whatever isVampire holds.
        playerIn.getEntityData().func_74757_a("isUltimateLifeForm",true);


        // The held stack is returned as is, and nothing is shrunk.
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
