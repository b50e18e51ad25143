/*
 * Static event handlers that feed the mod's content to the registries. The item event gets
 * everything in ModItems.ITEMS, and the sound event gets the five ModSounds constants. The model
 * event asks each IHasModel item to register its model through the proxy. The class is found by
 * its annotation and registered as a class, so its handlers stay static.
 */
package com.teltavel.woh.heaven_block.util.handlers;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.IHasModel;

import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class RegistryHandler
{
    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event)
    {
        // An empty array lets toArray allocate one of the list's size.
        event.getRegistry().registerAll(ModItems.ITEMS.toArray(new Item[0]));
    }

    @SubscribeEvent
    public static void onSoundRegister(RegistryEvent.Register<SoundEvent> event)
    {
        // The sounds are listed by hand, so a new ModSounds constant is registered only once it is
        // added here too.
        event.getRegistry().registerAll(ModSounds.DISTANCE_SHORTEN_SFX, ModSounds.DISTANCE_SHORTEN_QUICK_SFX, ModSounds.ABILITY_ACTIVATED_SFX, ModSounds.ABILITY_ACTIVATED_QUICK_SFX, ModSounds.ABILITY_DEACTIVATED_SFX);
    }

    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event)
    {
        for (Item item : ModItems.ITEMS)
        {
            // Items without IHasModel are skipped and get no model from this loop.
            if (item instanceof IHasModel)
            {
                ((IHasModel) item).modelRegister();
            }
        }
    }
}
