/*
 * Defines an item that stacks to 5. Its func_77659_a sets isUltimateLifeForm in the player's
 * getEntityData for players already flagged isVampire, but only when four world and player
 * conditions hold. It applies an amount-40 generic DamageSource to anyone else holding it. Both
 * steps compare the func_184614_ca stack with ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA and do not
 * use the hand argument.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class StoneMaskWithRedstoneOfAjaItem extends Item implements IHasModel
{
    private static final String REGISTRY_NAME = "stone_mask_with_redstone_of_aja";

    public StoneMaskWithRedstoneOfAjaItem()
    {
        setRegistryName("heaven_block",REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(5);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        ModItems.ITEMS.add(this);
    }
    public EnumRarity func_77613_e(ItemStack itemStack) {
        return EnumRarity.RARE;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemstack = playerIn.func_184586_b(hand);
        playerIn.field_82175_bq=true;
        playerIn.field_184622_au=hand;
        playerIn.func_184609_a(hand);
        super.onEntitySwing(playerIn,itemstack);


        // This block requires isVampire, so the flag from StoneMaskItem or CreativeStoneMaskItem
        // is a precondition. A player without it skips the block and reaches the amount-40 step
        // below.
        if (playerIn.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA
                && playerIn.getEntityData().func_74767_n("isVampire")) {
            playerIn.func_70674_bp();
            playerIn.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
            playerIn.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
            playerIn.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(0);
            playerIn.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0);

            // All four conditions must hold: func_72935_r on the world, func_70013_c above 0.5F,
            // func_175678_i at a BlockPos whose y is field_70163_u plus func_70047_e cast to int,
            // and an empty entry at index 3 of field_70460_b.
            if (playerIn.field_70170_p.func_72935_r() && playerIn.func_70013_c() > 0.5F && playerIn.field_70170_p.func_175678_i(new BlockPos(playerIn.field_70165_t, (int)(playerIn.field_70163_u + playerIn.func_70047_e()), playerIn.field_70161_v))&& playerIn.field_71071_by.field_70460_b.get(3).func_190926_b())
            {

                // The amount is 19 for a player who is not yet flagged and 2 for one who already
                // is.
                if (!playerIn.getEntityData().func_74767_n("isUltimateLifeForm"))
                {
                    playerIn.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(),19);
                }
                else if(playerIn.getEntityData().func_74767_n("isUltimateLifeForm"))
                {
                    playerIn.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(),2);
                }
                // This check runs after the damage, so only a func_110143_aJ still above 4 sets
                // the flag. For example, 5 passes, while 4 fails and leads to the amount-40 step.
                if (playerIn.func_110143_aJ()>4)
                {
                    playerIn.getEntityData().func_74757_a("isUltimateLifeForm",true);
                }
            }
        }
        // This step runs after the block above, so a player flagged there is skipped. Anyone else
        // holding the mask gets func_70674_bp and amount 40.
        if (playerIn.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA && !playerIn.getEntityData().func_74767_n("isUltimateLifeForm"))
        {
            playerIn.func_70674_bp();

            playerIn.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(),40);
        }

        if (playerIn.getEntityData().func_74767_n("isUltimateLifeForm"))
        {
            playerIn.getEntityData().func_74757_a("isUltimateLifeForm",true);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(this,0,"inventory");
    }
}
