package com.teltavel.woh.heaven_block.proxy;

import net.minecraft.item.Item;

public class CommonProxy
{
    // Item models exist only on the client.
    public void registerItemRenderer(Item item, int meta, String id)
    {
    }
}
