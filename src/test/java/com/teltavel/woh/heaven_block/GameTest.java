/*
 * Base class for the mod's JUnit tests. A @BeforeAll hook loads the mod through ExampleHost before
 * any test in a subclass runs. The static helpers let tests spawn entities, build players holding
 * an item, make melee damage sources, read and set boolean entity-data flags, read attribute base
 * values and look for active effects. out swaps System.out while an action runs, so a test can
 * assert on the printed text and the text still reaches the real console.
 */
package com.teltavel.woh.heaven_block;

import host.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;

/** Loads the mod once through the example host; the tests then play the game's part. */
public abstract class GameTest
{
    /**
     * JUnit runs this static hook before the first test of each subclass, because the annotated
     * method is inherited.
     */
    @BeforeAll
    static void loadMod() throws Exception
    {
        ExampleHost.load();
    }

    /** Runs the game's part, passing on and giving back what the stand-in prints. */
    protected static String out(Runnable run)
    {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer without a final flush.
        System.setOut(new PrintStream(printed, true));
        try
        {
            run.run();
        }
        finally
        {
            // The console is restored in finally, so an action that throws cannot leave later
            // tests writing into this buffer.
            System.setOut(console);
        }
        // The captured text is echoed only when run returns normally. If it throws, the exception
        // propagates before this line and the captured output is dropped.
        console.print(printed);
        return printed.toString();
    }

    protected static <T extends Entity> T spawn(World world, T entity)
    {
        world.func_72838_d(entity);
        return entity;
    }

    protected static EntityPlayer player(World world, Item mainHand, int count)
    {
        EntityPlayer player = spawn(world, new EntityPlayer(world));
        // A null item gives an empty main hand and count is then ignored. Tests use player(world,
        // null, 0) to make an empty-handed player.
        player.setHeldItem(EnumHand.MAIN_HAND, mainHand == null ? ItemStack.EMPTY : new ItemStack(mainHand, count));
        return player;
    }

    /** A hit that the attacker deals itself, as a melee hit is. */
    protected static DamageSource hitBy(Entity attacker)
    {
        return new DamageSource("attack", attacker, attacker);
    }

    /**
     * This and setFlag both work on the getEntityData compound, where the mod keeps keys such as
     * isVampire and eatenEGR.
     */
    protected static boolean flag(Entity entity, String key)
    {
        return entity.getEntityData().func_74767_n(key);
    }

    protected static void setFlag(Entity entity, String key)
    {
        entity.getEntityData().func_74757_a(key, true);
    }

    protected static double base(EntityLivingBase entity, IAttribute attribute)
    {
        return entity.func_110148_a(attribute).func_111125_b();
    }

    protected static boolean hasEffect(EntityLivingBase entity, Potion potion)
    {
        return entity.func_70651_bq().stream().anyMatch(effect -> effect.func_188419_a() == potion);
    }
}
