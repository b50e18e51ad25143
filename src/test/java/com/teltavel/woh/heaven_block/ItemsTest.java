/*
 * Drives the mod's items by calling their hooks directly on players with chosen health, max
 * health, flags and held stacks. Each test then checks the flags, health, food values and stack
 * counts that result. The stone mask needs a full-health human with a blood droplet in the off
 * hand. The red stone mask promotes a vampire only under all four sunlight conditions, and the
 * creative masks set their forms outright. Finishing a rokakaka clears every form. All players in
 * a test share the one World field.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemsTest extends GameTest
{
    /**
     * JUnit makes a new instance for each test method by default, so world flags such as daytime
     * start fresh in each test.
     */
    private final World world = new World();

    private EntityPlayer use(Item item, EntityPlayer player)
    {
        // The hook's result is discarded; tests look only at the player's state afterwards.
        item.func_77659_a(world, player, EnumHand.MAIN_HAND);
        return player;
    }

    private EntityPlayer withDroplets(int count)
    {
        // The mask goes in the main hand, where use applies it, and the droplets go in the off
        // hand.
        EntityPlayer player = player(world, ModItems.STONE_MASK, 1);
        player.setHeldItem(EnumHand.OFF_HAND, new ItemStack(ModItems.BLOOD_DROPLET, count));
        return player;
    }

    private EntityPlayer vampire(float maxHealth)
    {
        // Sets the max-health attribute's base to maxHealth, then the current value to match. For
        // example, vampire(60) minus the red mask's 40-point hit leaves 20.
        EntityPlayer player = player(world, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, 1);
        setFlag(player, "isVampire");
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(maxHealth);
        player.func_70606_j(maxHealth);
        return player;
    }

    private static boolean genericDamageChanged()
    {
        // DamageSource.field_76377_j is one shared static object, so any flag left set on it would
        // reach every later generic hit. Tests therefore check that all three flags stay false.
        return DamageSource.field_76377_j.absolute || DamageSource.field_76377_j.bypassesArmour || DamageSource.field_76377_j.hurtsCreative;
    }

    @Test
    void stoneMaskWithADropletMakesAHumanAtFullHealthAVampire()
    {
        // withDroplets(3) leaves 2 in the off hand afterwards, so one conversion uses one droplet.
        EntityPlayer player = use(ModItems.STONE_MASK, withDroplets(3));
        assertTrue(flag(player, "isVampire"));
        assertEquals(11.0F, player.func_110143_aJ());
        assertEquals(0, player.func_71024_bL().func_75116_a());
        assertEquals(0.0F, player.func_71024_bL().func_75115_e());
        assertEquals(2, player.func_184592_cb().func_190916_E());
        assertFalse(genericDamageChanged(), "the game's shared generic damage is left alone");
    }

    @Test
    void stoneMaskNeedsFullHealthAndADroplet()
    {
        EntityPlayer hurt = withDroplets(1);
        // At 19 of 20 there is no conversion, and the assertion message gives the cost: 19 taken,
        // leaving 0.
        hurt.func_70606_j(19.0F);
        use(ModItems.STONE_MASK, hurt);
        assertFalse(flag(hurt, "isVampire"));
        assertEquals(0.0F, hurt.func_110143_aJ(), "a human short of full health takes 19");

        EntityPlayer ultimate = withDroplets(1);
        setFlag(ultimate, "isUltimateLifeForm");
        // An ultimate life form at full health is not converted and goes from 20 to 19.
        assertEquals(19.0F, use(ModItems.STONE_MASK, ultimate).func_110143_aJ());

        // With no droplet, the flag stays unset and both values stay at 20, while field_82175_bq
        // becomes true.
        EntityPlayer empty = use(ModItems.STONE_MASK, player(world, ModItems.STONE_MASK, 1));
        assertTrue(empty.field_82175_bq);
        assertFalse(flag(empty, "isVampire"));
        assertEquals(20.0F, empty.func_110143_aJ());
        assertEquals(20, empty.func_71024_bL().func_75116_a());
    }

    @Test
    void redStoneMaskPromotesAVampireInSunlight()
    {
        EntityPlayer player = vampire(30.0F);
        // An effect is added first so the test can show that promotion clears every active effect.
        player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 100, 3));
        use(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, player);
        assertTrue(flag(player, "isUltimateLifeForm"));
        assertEquals(11.0F, player.func_110143_aJ());
        assertTrue(player.func_70651_bq().isEmpty());
        assertFalse(genericDamageChanged(), "the game's shared generic damage is left alone");
    }

    @Test
    void redStoneMaskPromotesBeforeItsFortyPointHit()
    {
        // With vampire(20), the 40-point hit leaves 0. The message states the promotion check: 1
        // health left is not more than 4.
        EntityPlayer weak = use(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, vampire(20.0F));
        assertFalse(flag(weak, "isUltimateLifeForm"), "1 health left is not more than 4");
        assertEquals(0.0F, weak.func_110143_aJ());

        EntityPlayer ultimate = vampire(20.0F);
        setFlag(ultimate, "isUltimateLifeForm");
        // An existing ultimate life form at 20 ends at 18.
        assertEquals(18.0F, use(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, ultimate).func_110143_aJ());

        EntityPlayer human = player(world, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, 1);
        human.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
        human.func_70606_j(50.0F);
        // A human with 50 max health takes the full 40 and keeps 10.
        assertEquals(10.0F, use(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, human).func_110143_aJ());
    }

    @Test
    void eachOfTheFourSunlightConditionsStopsThePromotion()
    {
        // Each lambda breaks one of the four conditions: night, a brightness of 0.5, no open sky,
        // or a flawless aja put in armour slot 3.
        for (Consumer<EntityPlayer> shade : Arrays.<Consumer<EntityPlayer>>asList(
                p -> world.daytime = false,
                p -> world.brightness = 0.5F,
                p -> world.openSky = false,
                p -> p.field_71071_by.field_70460_b.set(3, new ItemStack(ModItems.FLAWLESS_AJA))))
        {
            // The three world settings are reset on every pass because the loop reuses the same
            // World.
            world.daytime = true;
            world.brightness = 1.0F;
            world.openSky = true;
            EntityPlayer player = vampire(60.0F);
            shade.accept(player);
            use(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, player);
            assertFalse(flag(player, "isUltimateLifeForm"));
            // 60 minus 40 is 20, so any promotion side effect on health would show as a different
            // value.
            assertEquals(20.0F, player.func_110143_aJ(), "only the 40-point hit");
        }
    }

    @Test
    void creativeMasksSetTheirForms()
    {
        assertTrue(flag(use(ModItems.CREATIVE_STONE_MASK, player(world, ModItems.CREATIVE_STONE_MASK, 1)), "isVampire"));
        // An empty-handed player still gets the flag, so the creative red mask does not depend on
        // the held stack.
        assertTrue(flag(use(ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA, player(world, null, 0)), "isUltimateLifeForm"));
    }

    @Test
    void rokakakaUndoesEveryFormAndTakesSurvivalFlight()
    {
        // Two passes: survival first, then creative.
        for (boolean creative : new boolean[] {false, true})
        {
            EntityPlayer player = player(world, ModItems.ROKAKAKA, 2);
            player.creative = creative;
            setFlag(player, "isVampire");
            setFlag(player, "isUltimateLifeForm");
            setFlag(player, "isAdvancedGoldenSpinUser");
            player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60.0D);
            player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(62.0D);
            player.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20.0D);
            player.field_71075_bZ.field_75101_c = true;
            player.field_71075_bZ.field_75100_b = true;
            // The stack reference is kept so its count can be checked after the finish hook runs.
            ItemStack fruit = player.func_184614_ca();
            ModItems.ROKAKAKA.func_77654_b(fruit, world, player);
            assertFalse(flag(player, "isVampire") || flag(player, "isUltimateLifeForm") || flag(player, "isAdvancedGoldenSpinUser"));
            assertEquals(20.0D, base(player, SharedMonsterAttributes.field_111267_a));
            assertEquals(1.0D, base(player, SharedMonsterAttributes.field_111264_e));
            assertEquals(0.0D, base(player, SharedMonsterAttributes.field_188791_g));
            // Flight flags are cleared only for a survival player; a creative one keeps them.
            assertEquals(creative, player.field_71075_bZ.field_75101_c);
            assertEquals(creative, player.field_71075_bZ.field_75100_b);
            // Survival uses one of the two fruits, and creative keeps both.
            assertEquals(creative ? 2 : 1, fruit.func_190916_E());
        }
    }
}
