/*
 * Defines an item that stacks to 5 and is placed in ModTabs.HEAVENLY_REALM. Its func_77659_a acts
 * only when the func_184592_cb stack is ModItems.BLOOD_DROPLET. It then reads and writes the
 * isVampire and isUltimateLifeForm booleans in the player's getEntityData, which the creative
 * masks set directly and RokakakaItem clears.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class StoneMaskItem extends Item implements IHasModel
{
    private static final String REGISTRY_NAME = "stone_mask";

    public StoneMaskItem()
    {
        setRegistryName("heaven_block",REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(5);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        ModItems.ITEMS.add(this);
    }
    public EnumRarity func_77613_e(ItemStack itemStack) {
        return EnumRarity.UNCOMMON;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemstack = playerIn.func_184586_b(hand);
        playerIn.field_82175_bq=true;
        playerIn.field_184622_au=hand;
        playerIn.func_184609_a(hand);
        // super.onEntitySwing is called after the swing fields are set, and its result is ignored.
        super.onEntitySwing(playerIn,itemstack);


        // The droplet is looked up through func_184592_cb, whichever hand used the mask. Without a
        // match the whole effect is skipped and the method still returns SUCCESS.
        if (playerIn.func_184592_cb().func_77973_b() == ModItems.BLOOD_DROPLET) {
            playerIn.func_70674_bp();
            playerIn.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
            playerIn.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
            playerIn.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(0);
            playerIn.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0);

            // Because of the ||, this block runs unless both isVampire and isUltimateLifeForm are
            // already true. A player with only one of the flags still gets both values set to 0.
            if (!playerIn.getEntityData().func_74767_n("isVampire") || !playerIn.getEntityData().func_74767_n("isUltimateLifeForm"))
            {
                playerIn.func_71024_bL().func_75114_a(0);
                playerIn.func_71024_bL().func_75119_b(0);
            }
            // This check comes before the damage below. A player whose func_110143_aJ is 20 gets
            // isVampire here and then falls into the amount-9 branch instead of the amount-19 one.
            if (playerIn.func_110143_aJ()>19)
            {
                playerIn.getEntityData().func_74757_a("isVampire",true);
            }
            if (!playerIn.func_184812_l_())
            {
                playerIn.func_184592_cb().func_190918_g(1);
            }


            // The branches are tested in order, so isUltimateLifeForm wins even when isVampire is
            // also set, giving amount 1. A player with neither flag and func_110143_aJ of 19 or
            // less gets amount 19. A vampire, whether already flagged or just flagged above, gets
            // amount 9.
            if (playerIn.getEntityData().func_74767_n("isUltimateLifeForm"))
            {
                playerIn.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(),1);
            }
            else if(!playerIn.getEntityData().func_74767_n("isVampire"))
            {
                playerIn.func_71024_bL().func_75114_a(0);
                playerIn.func_71024_bL().func_75119_b(0);
                playerIn.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(),19);
            }
            else if(playerIn.getEntityData().func_74767_n("isVampire"))
            {
                playerIn.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(),9);
            }
        }

        if (playerIn.getEntityData().func_74767_n("isVampire"))
        {
            playerIn.getEntityData().func_74757_a("isVampire",true);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(this,0,"inventory");
    }
}
