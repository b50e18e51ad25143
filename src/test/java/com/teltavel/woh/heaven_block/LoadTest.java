/*
 * Checks what loading the mod through ExampleHost registers, and which asset files ship with it.
 * The first test compares the host's item and sound registries, in order, against the expected
 * names under the heaven_block namespace. It then checks each item's inventory model, the boss
 * entity and its renderer factory, and the icon of the heavenly_realm tab. The second test reads
 * the lang, model and sounds.json resources as text and checks the entries, textures and sound
 * files for every listed item and sound.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.ModItems;

import host.ExampleHost;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest
{
    /**
     * Order matters here: the registry's values are compared with this list as lists, so
     * registering the items in any other order fails the test.
     */
    private static final List<String> ITEMS = Arrays.asList("stone_mask", "stone_mask_with_redstone_of_aja", "creative_stone_mask",
            "creative_stone_mask_with_redstone_of_aja", "rokakaka", "blood_droplet", "rokakaka_enchanted_golden",
            "metalized_skeletal_ingot", "ring_power_source", "flawless_aja");
    private static final List<String> SOUNDS = Arrays.asList("distance_shorten", "distance_shorten_quick", "ability_activated",
            "ability_activated_quick", "ability_deactivated");

    @Test
    void theHostRegistersTheItemsModelsSoundsBossRendererAndTab()
    {
        assertEquals(ITEMS.stream().map(name -> "heaven_block:" + name).collect(Collectors.toList()),
                ExampleHost.ITEMS.getValuesCollection().stream().map(item -> item.getRegistryName().toString()).collect(Collectors.toList()));
        for (Item item : ExampleHost.ITEMS.getValuesCollection())
        {
            // String.valueOf turns a missing model into "null", so the check reports a mismatch
            // instead of throwing.
            assertEquals(item.getRegistryName() + "#inventory", String.valueOf(ModelLoader.MODELS.get(item)));
        }
        assertEquals(SOUNDS.stream().map(name -> "heaven_block:" + name).collect(Collectors.toList()),
                ExampleHost.SOUNDS.getValuesCollection().stream().map(sound -> sound.getRegistryName().toString()).collect(Collectors.toList()));
        assertEquals(BattleBossEntity.class, EntityRegistry.ENTITIES.get("heaven_block:battle_boss"));
        assertNotNull(RenderingRegistry.FACTORIES.get(BattleBossEntity.class));
        // get() throws if no tab has this label, which fails the test.
        CreativeTabs tab = CreativeTabs.TABS.stream().filter(t -> t.label.equals("heavenly_realm")).findFirst().get();
        assertEquals(ModItems.STONE_MASK, tab.func_78016_d().func_77973_b());
    }

    @Test
    void everyItemSoundAndTheBossHaveTheirAssets()
    {
        String lang = read("lang/en_us.lang");
        // contains only checks that the key is present, not what it translates to.
        assertTrue(lang.contains("itemGroup.heavenly_realm="));
        for (String item : ITEMS)
        {
            assertTrue(lang.contains("item." + item + ".name="), item);
            assertTrue(read("models/item/" + item + ".json").contains("\"heaven_block:items/" + item + "\""), item);
            assertNotNull(resource("textures/items/" + item + ".png"), item);
        }
        assertNotNull(resource("textures/entities/master_boss.png"));
        String sounds = read("sounds.json");
        for (String sound : SOUNDS)
        {
            // Each sound needs its event name quoted as a key and a quoted namespaced file
            // reference.
            assertTrue(sounds.contains("\"" + sound + "\"") && sounds.contains("\"heaven_block:" + sound + "\""), sound);
            assertNotNull(resource("sounds/" + sound + ".ogg"), sound);
        }
    }

    private static InputStream resource(String path)
    {
        // The leading slash makes the path absolute on the classpath, not relative to this
        // package. A missing file gives null.
        return LoadTest.class.getResourceAsStream("/assets/heaven_block/" + path);
    }

    private static String read(String path)
    {
        // The \A delimiter matches only at the start of input, so next() returns the whole file. A
        // missing resource makes the constructor throw, and an empty file makes next() throw.
        try (Scanner scanner = new Scanner(resource(path), "UTF-8").useDelimiter("\\A"))
        {
            return scanner.next();
        }
    }
}
