package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;

/**
 * A plain item with no behaviour of its own; the event handlers look for it in a hand.
 */
public class ItemBase extends Item implements IHasModel
{
    public ItemBase(String name)
    {
        setRegistryName("heaven_block",name);
        func_77655_b(name);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        ModItems.ITEMS.add(this);
    }

    @Override
    public void modelRegister()
    {
        HeavenBlockMod.proxy.registerItemRenderer(this,0,"inventory");
    }
}
