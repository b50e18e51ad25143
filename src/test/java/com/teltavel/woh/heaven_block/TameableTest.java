/*
 * Tests the mod's wolf chain by posting Forge right-click entity events from an owner flagged as
 * an ultimate life form. Giving a rokakaka enchanted golden (EGR) to a wild wolf tames it, and a
 * second EGR from the owner feeds it. A metalized skeletal ingot then activates it, and totems can
 * be added after that; buffed() runs this whole chain. The tests check regeneration and attribute
 * floors, damage scaling by protectionAmount with a cap, and a ten-update window that ignores
 * attacks. They also check the order of free life, totem and death, read from entity-data counters
 * such as TotemCount and FreeLifeCooldown.
 */
package com.teltavel.woh.heaven_block;

import static net.minecraft.entity.SharedMonsterAttributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class TameableTest extends GameTest
{
    private static final Item EGR = ModItems.ROKAKAKA_ENCHANTED_GOLDEN, INGOT = ModItems.METALIZED_SKELETAL_INGOT, TOTEM = Items.field_190929_cY;
    private final WorldServer world = new WorldServer();
    private final EntityPlayer owner = player(world, null, 0);

    {
        // Instance initializers run after the fields declared above them, so owner already exists
        // and each test starts with it flagged.
        setFlag(owner, "isUltimateLifeForm");
    }

    private static void click(EntityPlayer player, Entity target)
    {
        // Only the main-hand event is posted. A test that needs the game's follow-up off-hand
        // event posts it itself.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, target));
    }

    private static void use(EntityPlayer player, Entity target, Item item, int count)
    {
        // The held stack is replaced on every call, so a count left from an earlier use never
        // carries over.
        player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(item, count));
        click(player, target);
    }

    private static int held(EntityPlayer player)
    {
        return player.func_184614_ca().func_190916_E();
    }

    private static long num(Entity entity, String key)
    {
        return entity.getEntityData().func_74763_f(key);
    }

    private static void set(Entity entity, String key, long value)
    {
        entity.getEntityData().func_74772_a(key, value);
    }

    private static void update(EntityLivingBase entity, int times)
    {
        for (int i = 0; i < times; i++)
        {
            entity.func_70071_h_();
        }
    }

    /** Hits outside any window; returns the health lost. */
    private float hit(EntityLivingBase entity, float amount)
    {
        // Zeroing both field_70172_ad and hRTR before the hit is what keeps it outside any window.
        entity.field_70172_ad = 0;
        set(entity, "hRTR", 0);
        float before = entity.func_110143_aJ();
        entity.func_70097_a(hitBy(owner), amount);
        // Returns health lost, so a totem that raises health makes this negative: from 1 to 6
        // returns -5.
        return before - entity.func_110143_aJ();
    }

    private EntityWolf buffed()
    {
        EntityWolf wolf = spawn(world, new EntityWolf(world));
        // The first EGR only tames the wolf, the second is eaten as the owner's feed, and then the
        // ingot activates it.
        use(owner, wolf, EGR, 1);
        use(owner, wolf, EGR, 1);
        use(owner, wolf, INGOT, 1);
        return wolf;
    }

    @Test
    void tameFeedActivateAddATotem()
    {
        EntityWolf wolf = spawn(world, new EntityWolf(world));
        wolf.func_70606_j(10);
        use(owner, wolf, EGR, 2);
        // the wild wolf's own interaction passes, so the game posts the off hand's event too
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(owner, EnumHand.OFF_HAND, wolf));
        // Taming used one of the two fruits.
        assertEquals(1, held(owner));
        assertTrue(wolf.func_70909_n());
        assertEquals(owner.func_110124_au(), wolf.func_184753_b());
        assertTrue(hasEffect(wolf, MobEffects.field_76428_l));
        // Taming alone does not count as feeding; the next click with the remaining fruit does.
        assertFalse(flag(wolf, "eatenEGR"));
        click(owner, wolf);
        assertTrue(flag(wolf, "eatenEGR"));
        assertEquals(0, held(owner));
        use(owner, wolf, INGOT, 1);
        assertTrue(flag(wolf, "activatedAOM"));
        assertEquals(0, held(owner));
        use(owner, wolf, TOTEM, 1);
        assertEquals(1, num(wolf, "TotemCount"));
    }

    @Test
    void aBuffedWolfRegainsKeepsFloorsTakesLessAndSurvives()
    {
        EntityWolf wolf = buffed();
        wolf.func_70606_j(10);
        update(wolf, 21);
        // Health goes from 10 to 11 over 21 updates, a gain of one point.
        assertEquals(11, wolf.func_110143_aJ());
        assertEquals(80, base(wolf, field_111267_a));
        assertEquals(10, base(wolf, field_111264_e));
        assertEquals(20, base(wolf, field_188791_g));
        assertEquals(20, base(wolf, field_189429_h));
        // A buffed wolf takes 10 × 0.95 × 0.73 = 6.935 from a 10-point hit.
        assertEquals(10 * 0.95F * 0.73F, hit(wolf, 10), 1e-4);
        wolf.field_70172_ad = 0;
        // field_70172_ad is cleared here but hRTR is not, so a 20-point hit right after the last
        // one is refused.
        assertFalse(wolf.func_70097_a(hitBy(owner), 20));
        // A lethal hit uses the free life: the wolf stays alive at 1 and FreeLifeCooldown is set
        // to 3601.
        hit(wolf, 1000);
        assertTrue(wolf.func_70089_S());
        assertEquals(1, wolf.func_110143_aJ());
        assertEquals(3601, num(wolf, "FreeLifeCooldown"));
    }

    @Test
    void anyoneTamesAWildOneOnlyAnUltimateOwnerFeedsIt()
    {
        EntityWolf wolf = spawn(world, new EntityWolf(world));
        EntityPlayer human = player(world, null, 0);
        use(human, wolf, EGR, 2);
        assertEquals(human.func_110124_au(), wolf.func_184753_b());
        click(human, wolf);
        assertFalse(flag(wolf, "eatenEGR"), "not an ultimate life form");
        use(owner, wolf, EGR, 1);
        assertFalse(flag(wolf, "eatenEGR"), "another player's");
        assertEquals(0, held(owner));
        owner.creative = true;
        use(owner, wolf, EGR, 1);
        assertEquals(1, held(owner));
    }

    @Test
    void theIngotNeedsAFedWolfAndIsUsedOnlyOnce()
    {
        EntityWolf wolf = spawn(world, new EntityWolf(world));
        use(owner, wolf, EGR, 1);
        use(owner, wolf, INGOT, 1);
        assertFalse(flag(wolf, "activatedAOM"));
        assertEquals(1, held(owner));
        use(owner, wolf, EGR, 1);
        use(owner, wolf, INGOT, 1);
        use(owner, wolf, INGOT, 1);
        assertTrue(flag(wolf, "activatedAOM"));
        assertEquals(1, held(owner));
    }

    @Test
    void totemsStopAtFiveInSurvivalNotInCreativeAndClearTheCooldownInstead()
    {
        EntityWolf wolf = buffed();
        // With six totems held, five clicks add five. In survival the sixth is refused and stays
        // in hand.
        use(owner, wolf, TOTEM, 6);
        for (int i = 0; i < 5; i++)
        {
            click(owner, wolf);
        }
        assertEquals(5, num(wolf, "TotemCount"));
        assertEquals(1, held(owner));
        owner.creative = true;
        // In creative the cap of five does not apply, and the held totem is not used up.
        click(owner, wolf);
        assertEquals(6, num(wolf, "TotemCount"));
        assertEquals(1, held(owner));
        owner.creative = false;
        set(wolf, "FreeLifeCooldown", 100);
        // While a cooldown is running, a totem clears it instead of adding to TotemCount, and the
        // totem is used up.
        click(owner, wolf);
        assertEquals(0, num(wolf, "FreeLifeCooldown"));
        assertEquals(6, num(wolf, "TotemCount"));
        assertEquals(0, held(owner));
    }

    @Test
    void aFreeLifeComesFirstATotemWhileTheCooldownRunsThenDeath()
    {
        EntityWolf wolf = buffed();
        use(owner, wolf, TOTEM, 1);
        hit(wolf, 1000);
        assertEquals(1, wolf.func_110143_aJ());
        assertEquals(3601, num(wolf, "FreeLifeCooldown"));
        assertEquals(1, num(wolf, "TotemCount"));
        // The second lethal hit comes during the cooldown, so a totem saves the wolf. It is left
        // with 6 health, 8 absorption and an effect, TotemCount 0 and protectionAmount 1.
        hit(wolf, 1000);
        assertEquals(6, wolf.func_110143_aJ());
        assertEquals(8, wolf.absorptionAmount);
        assertTrue(hasEffect(wolf, MobEffects.field_76428_l));
        assertEquals(0, num(wolf, "TotemCount"));
        assertEquals(1, num(wolf, "protectionAmount"));
        // 3602 updates run the 3601 cooldown down to 0, so the next lethal hit uses the free life
        // again.
        update(wolf, 3602);
        assertEquals(0, num(wolf, "FreeLifeCooldown"));
        hit(wolf, 1000);
        assertEquals(1, wolf.func_110143_aJ());
        hit(wolf, 1000);
        // With the free life on cooldown and no totem left, this hit kills.
        assertFalse(wolf.func_70089_S(), "no totem left");

        EntityWolf last = buffed();
        set(last, "TotemCount", 1);
        set(last, "FreeLifeCooldown", 1);
        set(last, "protectionAmount", 13);
        // With one totem and a cooldown of 1, the hit spends the totem and restarts the cooldown
        // at 3601, and protectionAmount stays at 13.
        hit(last, 1000);
        assertEquals(1, last.func_110143_aJ(), "both run");
        assertEquals(0, num(last, "TotemCount"));
        assertEquals(13, num(last, "protectionAmount"));
        assertEquals(3601, num(last, "FreeLifeCooldown"));
    }

    @Test
    void damageIsScaledByProtectionAndCapped()
    {
        EntityWolf wolf = buffed();
        // Health is raised to 200 so that even the capped hit below leaves the wolf alive and each
        // hit's full damage can be measured.
        wolf.func_110148_a(field_111267_a).func_111128_a(200);
        wolf.func_70606_j(200);
        float buffed = 0.95F * 0.73F;
        assertEquals(10 * buffed, hit(wolf, 10), 1e-4);
        set(wolf, "protectionAmount", 13);
        // protectionAmount 13 scales the damage by 2/15: 6.935 × 2 / 15 ≈ 0.925.
        assertEquals(10 * buffed * 2 / 15, hit(wolf, 10), 1e-4);
        // A 5000-point hit is counted as 1024 before scaling: 1024 × 0.6935 × 2 / 15 ≈ 94.69.
        assertEquals(1024 * buffed * 2 / 15, hit(wolf, 5000), 1e-3);
        set(wolf, "protectionAmount", -5);
        // A negative protectionAmount is raised back to 0 on the next update.
        update(wolf, 1);
        assertEquals(0, num(wolf, "protectionAmount"));
    }

    @Test
    void attacksAreIgnoredForTenUpdatesAfterAHit()
    {
        EntityWolf wolf = buffed();
        hit(wolf, 1);
        wolf.field_70172_ad = 0;
        // Clearing field_70172_ad is not enough: attacks stay ignored for 9 more updates and one
        // is accepted after the 10th.
        update(wolf, 9);
        assertFalse(wolf.func_70097_a(hitBy(owner), 1));
        update(wolf, 1);
        assertTrue(wolf.func_70097_a(hitBy(owner), 1));
    }

    @Test
    void aWolfFedButNotActivatedGetsNoneOfIt()
    {
        EntityWolf wolf = spawn(world, new EntityWolf(world));
        use(owner, wolf, EGR, 2);
        click(owner, wolf);
        // A wolf that is fed but not activated refuses the totem, and the player keeps it.
        use(owner, wolf, TOTEM, 1);
        assertEquals(0, num(wolf, "TotemCount"));
        assertEquals(1, held(owner));
        wolf.func_70606_j(10);
        update(wolf, 20);
        assertEquals(10, wolf.func_110143_aJ());
        assertEquals(20, base(wolf, field_111267_a));
        // There is no regeneration over 20 updates and max health stays at 20. Only the 0.95
        // factor applies, so a 4-point hit costs 3.8.
        assertEquals(4 * 0.95F, hit(wolf, 4), 1e-4);
        wolf.field_70172_ad = 0;
        assertTrue(wolf.func_70097_a(hitBy(owner), 1), "no window");
        hit(wolf, 1000);
        // Without activation there is no free life, so a lethal hit kills.
        assertFalse(wolf.func_70089_S());
    }
}
