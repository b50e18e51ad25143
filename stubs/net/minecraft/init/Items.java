// Stand-in for the game's Items: the totem of undying, the one game item the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
    public static final Item field_190929_cY = new Item().setRegistryName("minecraft", "totem_of_undying");
}
