/*
 * Tests the ModHelper utilities on a WorldServer with one empty-handed player. The tests cover tag
 * access through getOrCreateTag, simulateHurtLiving with the invulnerability-tick getters and
 * setter, and sweepAndSound and makeSound through their printed output. They also cover tryKill,
 * whose outcome depends on whether a player is the true source of the damage and whether the
 * target is living. droplets counts the blood droplet items lying in the world, which is how the
 * tests see that a kill dropped exactly once.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.util.ModHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class ModHelperTest extends GameTest
{
    private final World world = new WorldServer();
    private final EntityPlayer player = player(world, null, 0);

    private long droplets()
    {
        // Counts only dropped item entities holding a blood droplet; other loot is ignored.
        return world.loadedEntities.stream().filter(e -> e instanceof EntityItem && ((EntityItem) e).item.func_77973_b() == ModItems.BLOOD_DROPLET).count();
    }

    @Test
    void eachHelperDoesItsJobForACaller()
    {
        ItemStack stack = new ItemStack(ModItems.STONE_MASK);
        getOrCreateTag.putBoolean(stack, "used", true);
        assertTrue(getOrCreateTag.getBoolean(stack, "used"));
        assertFalse(getOrCreateTag.getBoolean(stack, "other"));

        EntityVillager villager = spawn(world, new EntityVillager(world));
        // A 4-point hit takes the villager from 20 to 16 without setting field_190530_aW. The
        // helpers then report 10 ticks remaining and 0 spent.
        simulateHurtLiving(villager, player, hitBy(player), 4F);
        assertEquals(16F, villager.func_110143_aJ());
        assertFalse(villager.func_190530_aW());
        assertEquals(10, getRemainInvulTick(villager));
        assertEquals(0, getTickInInvul(villager));
        // After setRemainInvulTick(0), the field_70172_ad field reads 10. The helper's count and
        // the raw field therefore hold different numbers.
        setRemainInvulTick(villager, 0);
        assertEquals(10, villager.field_70172_ad);

        player.func_70107_b(2, 64, 3);
        // The player stands at (2, 64, 3).
        String sweep = out(() -> sweepAndSound(world, player));
        for (String sound : new String[] {"field_187730_dW", "field_187721_dT", "field_187718_dS"})
        {
            // All three sweep sounds must be printed, each in the PLAYERS category.
            assertTrue(sweep.contains("sound minecraft:" + sound + " (PLAYERS)"), sound);
        }
        // The particles are expected at (2.0, 64.5, 4.0), one block further along z and half a
        // block higher.
        assertTrue(sweep.contains("particles SWEEP_ATTACK x0 at " + String.format("(%.1f, %.1f, %.1f)", 2.0, 64.5, 4.0)), "one block ahead");

        assertTrue(out(() -> makeSound(SoundEvents.field_187537_bA, villager, 1F)).contains("sound minecraft:field_187537_bA"));

        // tryKill then kills the villager and drops exactly one droplet.
        tryKill(villager, hitBy(player));
        assertTrue(villager.field_70729_aU);
        assertEquals(1, droplets());
    }

    @Test
    void tryKillWithAPlayersSourceKillsAndDropsOnce()
    {
        EntityVillager villager = spawn(world, new EntityVillager(world));
        // These three settings are made so the assertions can show that tryKill undoes them:
        // field_190530_aW and invisible end false, and the attribute base ends at 0.
        villager.func_184224_h(true);
        villager.func_82142_c(true);
        villager.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(10);
        // the arrow's true source is the player
        tryKill(villager, new DamageSource("arrow", new EntityItem(world, 0, 0, 0, ItemStack.EMPTY), player));
        assertTrue(villager.field_70729_aU);
        assertEquals(0F, villager.func_110143_aJ());
        assertFalse(villager.func_190530_aW() || villager.invisible);
        assertEquals(0D, base(villager, SharedMonsterAttributes.field_188791_g));
        assertEquals(1, droplets());
        // The kill is credited to the player who is the true source of the damage.
        assertEquals(1, player.kills);

        // a fed, activated wolf's free life cancels the death of the hit; it dies anyway
        EntityWolf wolf = spawn(world, new EntityWolf(world));
        setFlag(wolf, "eatenEGR");
        setFlag(wolf, "activatedAOM");
        tryKill(wolf, hitBy(player));
        // After the free life is used, the droplet and kill counts each rise to 2. The wolf's
        // death therefore drops once and counts once.
        assertEquals(3601, wolf.getEntityData().func_74763_f("FreeLifeCooldown"), "free life used");
        assertTrue(wolf.field_70729_aU);
        assertEquals(0F, wolf.func_110143_aJ());
        assertEquals(2, droplets());
        assertEquals(2, player.kills);
    }

    @Test
    void tryKillRemovesAnEntityThatIsNotLiving()
    {
        EntityItem item = spawn(world, new EntityItem(world, 0, 0, 0, new ItemStack(ModItems.ROKAKAKA)));
        // A non-living target is marked dead, removed from loadedEntities, and sent entity state
        // 60.
        String printed = out(() -> tryKill(item, hitBy(player)));
        assertTrue(item.isDead);
        assertFalse(world.loadedEntities.contains(item));
        assertTrue(printed.contains("entity state 60 of EntityItem"));
    }

    @Test
    void tryKillWithNoPlayerBehindTheSourceDoesNothing()
    {
        EntityVillager villager = spawn(world, new EntityVillager(world));
        EntityItem item = spawn(world, new EntityItem(world, 0, 0, 0, new ItemStack(ModItems.ROKAKAKA)));
        villager.func_184224_h(true);
        // None of these sources has a player as its true source: a wolf's own hit, the shared
        // generic source, and thorns with the player only as the direct source. With the arrow
        // case above, this shows that tryKill goes by the true source.
        for (DamageSource source : new DamageSource[] {hitBy(new EntityWolf(world)), DamageSource.field_76377_j, new DamageSource("thorns", player, null)})
        {
            for (Entity target : new Entity[] {villager, item})
            {
                // Each source is tried on both targets, and none may change anything.
                tryKill(target, source);
            }
            assertEquals(20F, villager.func_110143_aJ(), source.toString());
            assertFalse(villager.field_70729_aU || item.isDead);
            assertTrue(villager.func_190530_aW());
            assertTrue(world.loadedEntities.contains(item));
        }
        assertEquals(0, droplets());
    }

    @Test
    void simulateHurtLivingHurtsThroughInvulnerability()
    {
        EntityVillager villager = spawn(world, new EntityVillager(world));
        villager.func_184224_h(true);
        // field_70172_ad is set to 20 and field_110153_bc to 10, and 4 absorption is added. Even
        // so, the 5-point hit takes the full 5 from 20, leaving 15.
        villager.field_70172_ad = 20;
        villager.field_110153_bc = 10F;
        villager.func_110149_m(4F);
        simulateHurtLiving(villager, player, hitBy(player), 5F);
        assertEquals(15F, villager.func_110143_aJ(), "absorption cleared, all 5 taken");
        assertTrue(villager.func_190530_aW(), "flag put back");
    }

    @Test
    void getOrCreateTagAttachesATagWhereThereIsNone()
    {
        ItemStack bare = new ItemStack(ModItems.STONE_MASK);
        assertFalse(getOrCreateTag.getBoolean(bare, "used"));
        // Reading alone creates a tag and attaches it to the stack.
        assertNotNull(bare.func_77978_p());

        ItemStack tagged = new ItemStack(ModItems.STONE_MASK);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("kept", true);
        tagged.func_77982_d(tag);
        getOrCreateTag.putBoolean(tagged, "used", true);
        // An existing tag is reused in place, so keys already on it, such as kept, survive.
        assertSame(tag, tagged.func_77978_p());
        assertTrue(getOrCreateTag.getBoolean(tagged, "kept"));
    }

    @Test
    void makeSoundPlaysNothingForNoSound()
    {
        EntityVillager villager = spawn(world, new EntityVillager(world));
        // A null sound prints nothing at all, and the call does not throw.
        assertEquals("", out(() -> makeSound(null, villager, 1F)));
    }
}
