/*
 * Defines a food built with foodLevel 1 and saturationMultiplier 1 whose func_77654_b reverses
 * what the mask items write. For an EntityPlayer it sets isVampire, isUltimateLifeForm and
 * isAdvancedGoldenSpinUser to false and resets five SharedMonsterAttributes base values. Other
 * entities get only the super handling.
 */
package com.teltavel.woh.heaven_block.item.food;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class RokakakaItem extends ItemFood implements IHasModel
{
    private static final int foodLevel=1;
    private static final int saturationMultiplier=1;
    private static final String REGISTRY_NAME = "rokakaka";
    public RokakakaItem()
    {
        super(foodLevel,saturationMultiplier,false);
        func_77848_i();

        setRegistryName("heaven_block",REGISTRY_NAME);
        func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        ModItems.ITEMS.add(this);
    }
    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 1;
    }
    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
        // super.func_77654_b runs first and its return value is discarded. The method always
        // returns the stack it was given.
        super.func_77654_b(stack, worldIn, entityLiving);
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer)entityLiving;
            // This block is skipped for players where func_184812_l_ or func_175149_v is true, so
            // their field_71075_bZ flags are left untouched.
            if(!player.func_184812_l_() && !player.func_175149_v())
            {
                player.field_71075_bZ.field_75101_c = false;
                player.field_71075_bZ.field_75100_b=false;
                player.func_71016_p();
            }
            // Once these are false, the next StoneMaskItem use is evaluated as for a player with
            // neither flag.
            player.getEntityData().func_74757_a("isVampire",false);
            player.getEntityData().func_74757_a("isUltimateLifeForm",false);
            player.getEntityData().func_74757_a("isAdvancedGoldenSpinUser",false);

            // requireNonNull throws NullPointerException if func_110148_a returns null. The first
            // entry is set to 20, and the other four get 1, 0, 0, 0, the same values the mask
            // items apply.
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(1);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(0);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(0);
            Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0);

            // This repeats the earlier block, with the same conditions, after the resets.
            if(!player.func_184812_l_() && !player.func_175149_v())
            {
                player.field_71075_bZ.field_75101_c = false;
                player.field_71075_bZ.field_75100_b=false;
                player.func_71016_p();
            }
        }
        return stack;
    }

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(this,0,"inventory");
    }
}
