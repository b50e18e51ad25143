/*
 * Defines the mod's single creative tab, labelled heavenly_realm, whose icon is a new stone mask
 * stack on each call.
 */
package com.teltavel.woh.heaven_block.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ModTabs
{
    public static final CreativeTabs HEAVENLY_REALM = new CreativeTabs("heavenly_realm")
    {
        @Override
        public ItemStack func_78016_d()
        {
            return new ItemStack(ModItems.STONE_MASK);
        }
    };
}
