/*
 * Holds the mod's items as static constants and gathers them in ITEMS, which RegistryHandler
 * passes to the item registry and walks during the model event. An ItemBase adds itself to ITEMS
 * as it is built, so the list follows field order once the class is first initialised. Ten items
 * are declared here.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.item.ItemBase;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class ModItems
{
    // Declared first: every item's constructor adds itself to this list.
    public static final List<Item> ITEMS = new ArrayList<>();

    /**
     * Also the icon of the mod's creative tab, which builds a new stack of it each time it is
     * asked.
     */
    public static final Item STONE_MASK = new StoneMaskItem();
    public static final Item STONE_MASK_WITH_REDSTONE_OF_AJA = new StoneMaskWithRedstoneOfAjaItem();
    public static final Item CREATIVE_STONE_MASK = new CreativeStoneMaskItem();
    public static final Item CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA = new CreativeStoneMaskWithRedstoneOfAjaItem();
    public static final Item ROKAKAKA = new RokakakaItem();
    /**
     * The name is used as the registry path under heaven_block and is also passed to func_77655_b,
     * so two items with the same name would collide in the registry.
     */
    public static final Item BLOOD_DROPLET = new ItemBase("blood_droplet");
    public static final Item ROKAKAKA_ENCHANTED_GOLDEN = new ItemBase("rokakaka_enchanted_golden");
    public static final Item METALIZED_SKELETAL_INGOT = new ItemBase("metalized_skeletal_ingot");
    public static final Item RING_POWER_SOURCE = new ItemBase("ring_power_source");
    public static final Item FLAWLESS_AJA = new ItemBase("flawless_aja");
}
