/*
 * Checks the player forms kept as boolean flags in each player's entity data (isVampire,
 * isUltimateLifeForm, isAdvancedGoldenSpinUser, isHuman). It posts events, runs player updates and
 * hurt calls in a plain world, then reads attributes, food, effects, fire and drops. form builds a
 * player carrying one flag. hitWith sets a flagged player to 5 health and food level 10, then
 * makes it hit a target. drops kills a victim and collects the item entities left in the world.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

class FormsTest extends GameTest
{
    private final World world = new World();

    private EntityPlayer form(String key)
    {
        EntityPlayer player = player(world, null, 0);
        setFlag(player, key);
        return player;
    }

    @Test
    void respawnCarriesEachFormWithItsFloors()
    {
        EntityPlayer vampire = form("isVampire");
        EntityPlayer reborn = player(world, null, 0);
        // A clone after death carries the vampire flag and gives bases of 30, 10 and 5, with a
        // food level of 0.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, vampire, true));
        assertTrue(flag(reborn, "isVampire"));
        assertEquals(30.0D, base(reborn, SharedMonsterAttributes.field_111267_a));
        assertEquals(10.0D, base(reborn, SharedMonsterAttributes.field_111264_e));
        assertEquals(5.0D, base(reborn, SharedMonsterAttributes.field_189429_h));
        assertEquals(0, reborn.func_71024_bL().func_75116_a());

        EntityPlayer ultimate = form("isUltimateLifeForm");
        // The 15 set on the old player reappears through func_75115_e, while the reborn player's
        // food level of 3 becomes 20.
        ultimate.func_71024_bL().func_75119_b(15.0F);
        reborn = player(world, null, 0);
        reborn.func_71024_bL().func_75114_a(3);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, ultimate, true));
        assertTrue(flag(reborn, "isUltimateLifeForm"));
        assertEquals(60.0D, base(reborn, SharedMonsterAttributes.field_111267_a));
        assertEquals(62.0D, base(reborn, SharedMonsterAttributes.field_111264_e));
        assertEquals(20, reborn.func_71024_bL().func_75116_a());
        assertEquals(15.0F, reborn.func_71024_bL().func_75115_e());
    }

    @Test
    void flightComesWithTheUltimateFormAndGoesAfterIt()
    {
        // Run for survival and creative: once the flag is cleared, the next update sets both
        // ability fields back to whether the player is creative.
        for (boolean creative : new boolean[] {false, true})
        {
            EntityPlayer player = form("isUltimateLifeForm");
            player.creative = creative;
            player.func_70071_h_();
            assertTrue(player.field_71075_bZ.field_75101_c);
            player.field_71075_bZ.field_75100_b = true;
            player.getEntityData().func_74757_a("isUltimateLifeForm", false);
            player.func_70071_h_();
            assertEquals(creative, player.field_71075_bZ.field_75101_c);
            assertEquals(creative, player.field_71075_bZ.field_75100_b);
        }
    }

    @Test
    void theRingCancelsEvenAFatalHit()
    {
        EntityPlayer player = player(world, ModItems.RING_POWER_SOURCE, 1);
        // Holding the ring, the player refuses a 1000 hit from a zombie and keeps 20 health.
        assertFalse(player.func_70097_a(hitBy(new EntityZombie(world)), 1000.0F));
        assertEquals(20.0F, player.func_110143_aJ());
    }

    private EntityPlayer hitWith(String key, Item held, EntityLivingBase target)
    {
        EntityPlayer player = player(world, held, 1);
        setFlag(player, key);
        player.func_70606_j(5.0F);
        player.func_71024_bL().func_75114_a(10);
        target.func_70097_a(hitBy(player), 1.0F);
        return player;
    }

    @Test
    void anEmptyHandedHitFeedsTheForms()
    {
        // An empty-handed ultimate form gains 10 health, from 5 to 15, and 7 food, from 10 to 17;
        // holding flawless aja it gains nothing.
        EntityPlayer ultimate = hitWith("isUltimateLifeForm", null, new EntityZombie(world));
        assertEquals(15.0F, ultimate.func_110143_aJ());
        assertEquals(17, ultimate.func_71024_bL().func_75116_a());
        assertEquals(5.0F, hitWith("isUltimateLifeForm", ModItems.FLAWLESS_AJA, new EntityZombie(world)).func_110143_aJ());

        // A vampire gains 3 health and 3 food from a wolf and 3 health from a villager.
        EntityPlayer vampire = hitWith("isVampire", null, new EntityWolf(world));
        assertEquals(8.0F, vampire.func_110143_aJ());
        assertEquals(13, vampire.func_71024_bL().func_75116_a());
        assertEquals(8.0F, hitWith("isVampire", null, new EntityVillager(world)).func_110143_aJ());
        assertEquals(5.0F, hitWith("isVampire", null, new EntityZombie(world)).func_110143_aJ(), "not an animal or villager");
    }

    @Test
    void playerTicksGiveEachFormItsEffectsAndFloors()
    {
        EntityPlayer ultimate = form("isUltimateLifeForm");
        ultimate.func_70071_h_();
        assertEquals(60.0D, base(ultimate, SharedMonsterAttributes.field_111267_a));
        assertTrue(hasEffect(ultimate, MobEffects.field_76429_m) && hasEffect(ultimate, MobEffects.field_76439_r));

        // With the world's default sky, a vampire with field_76428_l burns for 8, loses that
        // effect, gains field_76438_s and gets a health base of 20.
        EntityPlayer burning = form("isVampire");
        burning.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 0));
        burning.func_70071_h_();
        assertEquals(8, burning.fireSeconds);
        assertFalse(hasEffect(burning, MobEffects.field_76428_l));
        assertTrue(hasEffect(burning, MobEffects.field_76438_s));
        assertEquals(20.0D, base(burning, SharedMonsterAttributes.field_111267_a));

        EntityPlayer spinner = form("isAdvancedGoldenSpinUser");
        spinner.func_70071_h_();
        assertEquals(24.0D, base(spinner, SharedMonsterAttributes.field_111267_a));
        assertTrue(hasEffect(spinner, MobEffects.field_76422_e));
    }

    @Test
    void aVampireOutOfTheSunNeedsFoodLevelSeven()
    {
        // With the sky closed, a food level of 7 keeps the vampire's 30 health base and
        // field_76439_r.
        world.openSky = false;
        EntityPlayer fed = form("isVampire");
        fed.func_71024_bL().func_75114_a(7);
        fed.func_71024_bL().func_75119_b(0.0F);
        fed.func_70071_h_();
        assertEquals(0, fed.fireSeconds);
        assertEquals(30.0D, base(fed, SharedMonsterAttributes.field_111267_a));
        assertTrue(hasEffect(fed, MobEffects.field_76439_r));

        EntityPlayer hungry = form("isVampire");
        hungry.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        hungry.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
        // At a food level of 6 the bases fall from 30 and 10 to 20 and 2, and field_76439_r is
        // gone.
        hungry.func_71024_bL().func_75114_a(6);
        hungry.func_71024_bL().func_75119_b(0.0F);
        hungry.func_70071_h_();
        assertEquals(20.0D, base(hungry, SharedMonsterAttributes.field_111267_a));
        assertEquals(2.0D, base(hungry, SharedMonsterAttributes.field_111264_e));
        assertFalse(hasEffect(hungry, MobEffects.field_76439_r));
    }

    @Test
    void fallsDoNothingToTheForms()
    {
        for (String key : new String[] {"isVampire", "isUltimateLifeForm", "isHuman"})
        {
            EntityPlayer player = form(key);
            player.field_70143_R = 12.0F;
            // post returns true when the event is cancelled: both forms cancel the fall and zero
            // field_70143_R, while a human keeps 12.
            assertEquals(!key.equals("isHuman"), MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 12.0F, 1.0F)));
            assertEquals(key.equals("isHuman") ? 12.0F : 0.0F, player.field_70143_R);
        }
    }

    private Set<Item> drops(EntityLivingBase victim, boolean byPlayer)
    {
        // Cleared first, so only the entities from this kill are collected.
        world.loadedEntities.clear();
        // The killer's type decides whether this counts as a player kill.
        spawn(world, victim).func_70097_a(hitBy(byPlayer ? new EntityPlayer(world) : new EntityZombie(world)), 1000.0F);
        Set<Item> items = new HashSet<>();
        world.loadedEntities.stream().filter(e -> e instanceof EntityItem).forEach(e -> items.add(((EntityItem) e).item.func_77973_b()));
        return items;
    }

    @Test
    void playerKillsDropBloodAndZombiesDropRokakaka()
    {
        assertEquals(setOf(ModItems.BLOOD_DROPLET), drops(new EntityWolf(world), true));
        assertEquals(setOf(ModItems.BLOOD_DROPLET), drops(new EntityVillager(world), true));
        assertTrue(drops(new EntityVillager(world), false).isEmpty());
        Set<Item> zombieDrops = new HashSet<>();
        // Drops are pooled over 200 kills; rokakaka must show up at least once, and nothing
        // outside the four listed items may.
        for (int i = 0; i < 200; i++)
        {
            zombieDrops.addAll(drops(new EntityZombie(world), false));
        }
        assertTrue(zombieDrops.contains(ModItems.ROKAKAKA));
        zombieDrops.removeAll(setOf(ModItems.ROKAKAKA, ModItems.STONE_MASK, ModItems.FLAWLESS_AJA, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA));
        assertTrue(zombieDrops.isEmpty());

        // With doMobLoot off, no items at all are dropped, even after player kills.
        world.func_82736_K().set("doMobLoot", false);
        assertTrue(drops(new EntityWolf(world), true).isEmpty());
        assertTrue(drops(new EntityZombie(world), true).isEmpty());
    }

    private static Set<Item> setOf(Item... items)
    {
        return new HashSet<>(Arrays.asList(items));
    }
}
