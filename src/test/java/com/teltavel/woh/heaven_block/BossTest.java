/*
 * Drives one BattleBossEntity in a server world by calling its update and hurt methods directly.
 * One player is spawned and, before each test, moved to x 30 so it starts out of reach. The boss
 * keeps its state in named long counters in its entity data (idleTick, damageSkipper,
 * distanceShortener, explosionMaker, hRTR). Helpers set a counter, run an update and return the
 * printed text, which the tests match for sounds, blasts, particles and commands. finalForm brings
 * on the second form with a fatal player hit, and hurt clears hit resistance so each hit lands and
 * the health it costs can be measured.
 */
package com.teltavel.woh.heaven_block;

import static net.minecraft.entity.SharedMonsterAttributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;

import java.lang.reflect.*;
import java.util.Arrays;
import java.util.stream.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.*;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.*;
import net.minecraft.util.DamageSource;
import net.minecraft.world.*;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

import org.junit.jupiter.api.*;

class BossTest extends GameTest
{
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh world, player and
     * boss.
     */
    private final WorldServer world = new WorldServer();
    private final EntityPlayer player = spawn(world, new EntityPlayer(world));
    /**
     * Not final, because the difficulty test spawns a new boss for each difficulty.
     */
    private BattleBossEntity boss = boss();

    @BeforeEach
    void playerOutOfReach()
    {
        put(player, 30);
    }

    @Test
    void spawn() throws Exception
    {
        // The last entry, null, reads the current health, which starts equal to the 1900 maximum.
        assertArrayEquals(new double[] {64, 0.23, 1900, 90, 20, 20, 0, 1900}, attributes(field_111265_b, field_111263_d, field_111267_a,
                field_111264_e, field_188791_g, field_189429_h, EntityZombie.field_110186_bp, null));
        // tasks prints priority then class name, in the task map's own iteration order.
        assertEquals("[1 EntityAIAttackMelee, 4 EntityAILookIdle, 5 EntityAIWander]", tasks(boss.field_70714_bg));
        assertEquals("[2 EntityAINearestAttackableTarget, 3 EntityAIHurtByTarget]", tasks(boss.field_70715_bh));
        assertEquals(4.0, call(boss.field_70714_bg.taskEntries.keySet().iterator().next(), EntityAIAttackMelee.class, "func_179512_a", player));
        assertEquals("§4Devil§r", boss.customName);
        assertTrue(boss.alwaysRenderNameTag && boss.persistenceRequired && !boss.noAI);
        assertEquals(false, call(boss, EntityLiving.class, "func_70692_ba"));
        assertEquals(214748, boss.field_70728_aV);
        EntityPlayerMP watcher = new EntityPlayerMP(world);
        // Adding a watcher must put it on the private bossInfo bar, which is read by reflection
        // below.
        boss.func_184178_b(watcher);
        Field field = BattleBossEntity.class.getDeclaredField("bossInfo");
        field.setAccessible(true);
        BossInfoServer bar = (BossInfoServer) field.get(boss);
        assertTrue(bar.players.contains(watcher));
        // Health drops from 1900 to 1891 after the 9 a hit of 20 costs. The expected 1891/2000
        // shows the update also raised the maximum to 2000, the middle value in the difficulty
        // table.
        hit(20);
        tick(1);
        assertEquals(1891 / 2000F, bar.percent);
    }

    @Test
    void normalForm()
    {
        world.difficulty = EnumDifficulty.EASY;
        tick(1);
        assertEquals(1900, boss.func_110138_aP());
        world.difficulty = EnumDifficulty.HARD;
        tick(618);
        assertArrayEquals(new double[] {2300, 1900}, attributes(field_111267_a, null));
        tick(1);
        // This is the 620th idle update (1 + 618 + 1), where health heals from 1900 to 2050, still
        // under the hard maximum of 2300.
        assertEquals(2050, hp(boss));
    }

    @Test
    void firstDeathBringsTheFinalFormAndTheSecondIsFinal()
    {
        finalForm();
        // After the first death the boss keeps living at full power, with health and maximum both
        // 2200.
        assertTrue(flag(boss, "fullPower") && !boss.field_70729_aU);
        assertArrayEquals(new double[] {2200, 2200}, attributes(field_111267_a, null));
        assertEquals("§4The final form of Diavolo§r", boss.customName);
        // In the final form a fatal hit leaves field_70729_aU true, unlike the first death.
        boss.func_70606_j(1);
        hit(20);
        assertTrue(boss.field_70729_aU);
    }

    @Test
    void finalFormCycle()
    {
        world.difficulty = EnumDifficulty.HARD;
        finalForm().func_70606_j(1000);
        put(player, 12);
        // At 12 blocks the shortener sounds with volume 0.38 within 200 updates; health has
        // meanwhile risen from 1000 to 1110.
        assertTrue(tick(200).contains("heaven_block:distance_shorten (HOSTILE) at (0.5, 0.5, 0.5), volume 0.38"));
        assertEquals(1110, hp(boss));
        // Nine updates later the boss runs a tp onto the nearest player and ends at the player's x
        // of 12.
        assertTrue(tick(9).contains("~ ~ ~ tp @e[type=heaven_block:battle_boss,c=1] @p"));
        assertEquals(12, boss.field_70165_t);
        // At 52 blocks the player is out of reach of the shortener, so the next updates run the
        // blast sequence and then the activation.
        put(player, 52);
        tick(291);
        hit(20); // keeps it from idling out of the final form
        assertTrue(tick(400).matches("(?s).*strength 0\\.5.*strength 2\\.3.*strength 3\\.5, fire true.*ability_activated \\(.*"));
        // With the boss now at x 12, this zombie stands 1 block away and the player at 22 stands
        // 10 blocks away.
        EntityZombie zombie = zombie(13);
        put(player, 22);
        assertTrue(tick(216).matches("(?s).*particles REDSTONE.*ability_deactivated \\(.*~ ~ ~ tp @p.*"));
        // On hard the zombie 1 block off dies, while the player 10 blocks away is unhurt and
        // pulled to the centre of the boss's block, x 12.5.
        assertArrayEquals(new float[] {0, 20, 12.5F}, new float[] {hp(zombie), hp(player), (float) player.field_70165_t});
    }

    @Test
    void beingAttackedAndHurt()
    {
        EntityZombie zombie = zombie(1);
        // In the normal form a player hit of 20 costs 9, while arrows and living attackers cost
        // nothing.
        assertArrayEquals(new float[] {9, 0, 0}, new float[] {hit(20), hurt(arrow(), 20), hurt(hitBy(zombie), 20)});
        // The zombie's 20 health is gone, since living attackers take 200 back; the player keeps
        // 20.
        assertArrayEquals(new float[] {0, 20}, new float[] {hp(zombie), hp(player)});
        finalForm();
        // In the final form an arrow plays the quick shortener sound and moves the boss to the
        // shooter's x of 30.
        assertTrue(out(() -> hurt(arrow(), 20)).contains("heaven_block:distance_shorten_quick ("));
        assertEquals(30, boss.field_70165_t);
    }

    @Test
    void renderer() throws Exception
    {
        RenderBiped render = RenderingRegistry.FACTORIES.get(BattleBossEntity.class).createRenderFor(new RenderManager());
        assertEquals("heaven_block:textures/entities/master_boss.png", String.valueOf(call(render, RenderBiped.class, "func_110775_a", boss)));
        assertEquals(1, render.layers.size());
        assertEquals(0.5F, render.layers.get(0).field_177189_c.inflation);
        assertEquals(1.0F, render.layers.get(0).field_177186_d.inflation);
    }

    @Test
    void eachDifficultyGivesEachFormItsAttributes()
    {
        double inf = Double.POSITIVE_INFINITY;
        // Rows are easy, normal and hard, since values()[i + 1] skips the first constant; columns
        // follow the attribute order of the assertion below.
        double[][] normal = {{90, 0, 1900, 0.3}, {200, 20, 2000, 0.6}, {9000, 20, 2300, 1}};
        // Columns: the final form's bases of field_111264_e, field_111267_a and field_111263_d,
        // then field_111264_e once health is just under half; hard uses infinity for both
        // field_111264_e values.
        double[][] last = {{250, 2048, 0.3, 350}, {475, 2200, 0.3, 690}, {inf, 4000, 0.5, inf}};
        for (int i = 0; i < 3; i++)
        {
            world.difficulty = EnumDifficulty.values()[i + 1];
            boss = boss();
            tick(1);
            assertArrayEquals(normal[i], attributes(field_111264_e, field_189429_h, field_111267_a, field_111266_c));
            assertArrayEquals(new double[] {0.2, 20}, attributes(field_111263_d, field_188791_g));
            finalForm();
            for (int update = 0; update < 2; update++) // as the death sets them and as an update keeps them
            {
                assertArrayEquals(new double[] {last[i][0], last[i][1], last[i][2], 2, 20, 20},
                        attributes(field_111264_e, field_111267_a, field_111263_d, field_111266_c, field_188791_g, field_189429_h));
                tick(1);
            }
            // Half the maximum minus one puts health just below half; on easy that moves
            // field_111264_e from 250 to 350.
            boss.func_70606_j(boss.func_110138_aP() / 2 - 1);
            tick(1);
            assertEquals(last[i][3], base(boss, field_111264_e));
        }
        world.difficulty = EnumDifficulty.NORMAL;
        boss = boss();
        // 549 is one below a quarter of the 2200 maximum, and there the base becomes 733 rather
        // than the 690 seen just under half.
        finalForm().func_70606_j(549);
        tick(1);
        assertEquals(733, base(boss, field_111264_e));
    }

    @Test
    void idleRegenerationClampsSkipsTheNearlyDeadAndEndsTheFinalForm()
    {
        // The first update, at 619, leaves 1900; the next one heals to 2000, capped at the
        // maximum.
        at("idleTick", 618);
        assertEquals(1900, hp(boss));
        tick(1);
        assertEquals(2000, hp(boss));
        boss.func_70606_j(1);
        // At the next heal point a boss with health 1 is left at 1.
        at("idleTick", 639);
        assertEquals(1, hp(boss));
        // A living attacker's hit resets the idle count to 0.
        hurt(hitBy(zombie(1)), 20);
        assertEquals(0, get("idleTick"));
        finalForm();
        // In the final form, two updates from 599 end full power and restore the normal 2000
        // maximum.
        at("idleTick", 599);
        assertTrue(flag(boss, "fullPower"));
        tick(1);
        assertFalse(flag(boss, "fullPower"));
        assertEquals(2000, boss.func_110138_aP());
    }

    @Test
    void cyclePoints()
    {
        finalForm();
        assertEquals("0.5, fire false, terrain false\n2.3, fire false, terrain false\n3.5, fire true, terrain true\n", blasts());
        world.func_82736_K().set("mobGriefing", false);
        // With mobGriefing off, all three blasts fall to 0.1 with no fire or terrain damage.
        assertEquals("0.1, fire false, terrain false\n0.1, fire false, terrain false\n0.1, fire false, terrain false\n", blasts());
        // The first activation plays the plain sound and a repeat plays the quick one; the "(" in
        // the pattern keeps the first match from also catching the quick sound.
        assertTrue(at("damageSkipper", 899).contains(":ability_activated ("));
        assertTrue(at("damageSkipper", 899).contains(":ability_activated_quick ("));
        assertEquals("", at("damageSkipper", 914));
        // At 915 redstone particles appear at the boss's block and field_70172_ad becomes 20.
        assertTrue(at("damageSkipper", 915).contains("particles REDSTONE x3 at (0.5, 0.3, 0.5)"));
        assertEquals(20, boss.field_70172_ad);
        assertTrue(at("damageSkipper", 1099).contains(":ability_deactivated ("));
        put(player, 13);
        // At 1115 a player 13 blocks away is pulled to (0.5, 0.3, 0.5) and the counter resets; in
        // the next case a player at 14 stays put.
        assertTrue(at("damageSkipper", 1115).contains("~ ~ ~ tp @p"));
        assertEquals(0, get("damageSkipper"));
        assertArrayEquals(new double[] {0.5, 0.3, 0.5}, new double[] {player.field_70165_t, player.field_70163_u, player.field_70161_v}, 1e-6);
        put(player, 14);
        at("damageSkipper", 1115);
        assertEquals(14, player.field_70165_t);
        put(player, 9);
        // The shortener's volume falls with distance: 0.60 at 9 blocks, 0.38 at 12, and nothing at
        // 18.
        assertTrue(at("distanceShortener", 199).contains(":distance_shorten (HOSTILE) at (0.5, 0.5, 0.5), volume 0.60"));
        put(player, 12);
        assertTrue(at("distanceShortener", 199).contains("volume 0.38"));
        put(player, 18);
        assertEquals("", at("distanceShortener", 199));
        // At 208 the boss jumps only to a player within 17 blocks, so at 18 its x stays 0 and at
        // 17 it becomes 17.
        at("distanceShortener", 208);
        assertEquals(0, boss.field_70165_t);
        put(player, 17);
        at("distanceShortener", 208);
        assertEquals(17, boss.field_70165_t);
        at("damageSkipper", 900);
        assertEquals(209, get("distanceShortener"));
        at("damageSkipper", 0);
        assertEquals(0, get("distanceShortener"));
    }

    @Test
    void windowHurtsWhatStandsNearOnlyOnHard()
    {
        // Player at distance 2, zombies at 2.6 and 2.7; below hard nobody is hurt, while on hard
        // the zombie at 2.6 dies and the player loses 10 of 20.
        finalForm();
        EntityZombie near = zombie(2.6);
        EntityZombie far = zombie(-2.7);
        player.func_70107_b(0, 0, 2);
        at("damageSkipper", 915);
        assertArrayEquals(new float[] {20, 20, 20}, new float[] {hp(near), hp(far), hp(player)});
        world.difficulty = EnumDifficulty.HARD;
        tick(1);
        assertArrayEquals(new float[] {0, 20, 10}, new float[] {hp(near), hp(far), hp(player)});
    }

    @Test
    void aHitShutsOutTheNextUntilTheBossCountsDown()
    {
        hit(20);
        boss.field_70172_ad = 0;
        // Clearing field_70172_ad is not enough: the boss still refuses the hit until an update
        // counts down, which sets that field to 15.
        assertFalse(boss.func_70097_a(hitBy(player), 20));
        tick(1);
        assertEquals(15, boss.field_70172_ad);
        boss.field_70172_ad = 0;
        assertTrue(boss.func_70097_a(hitBy(player), 20));
        finalForm();
        hit(20);
        // In the final form the refusal lasts longer, and only the fifth update lets a hit
        // through.
        for (int update = 1; update <= 5; update++)
        {
            tick(1);
            boss.field_70172_ad = 0;
            assertEquals(update == 5, boss.func_70097_a(hitBy(player), 20));
        }
    }

    @Test
    void playerHitsAreScaledCappedAndRoundedAndOthersComeToNothing()
    {
        // A hit of 1000 costs 9, 5 costs 3, 0.5 costs 0, and a zombie's 20 costs nothing.
        assertArrayEquals(new float[] {9, 3, 0, 0}, new float[] {hit(1000), hit(5), hit(0.5F), hurt(hitBy(zombie(1)), 20)});
        set("idleTick", 7);
        assertArrayEquals(new float[] {0, 0}, new float[] {hurt(arrow(), 20), hurt(new DamageSource("magic", null, player), 20)});
        assertEquals(7, get("idleTick")); // stopped before the boss is hurt at all
        finalForm();
        assertEquals(9, hit(1000));
        set("damageSkipper", 916);
        // With damageSkipper at 916 even a hit of 1000 costs the final form nothing.
        assertEquals(0, hit(1000));
        assertEquals(0, get("hRTR")); // stopped before the boss is hurt at all
    }

    @Test
    void livingAttackersTake200AndInTheFinalFormAnUnstoppableHit()
    {
        BattleBossEntity ally = boss();
        EntityZombie zombie = zombie(1);
        zombie.func_110148_a(field_111267_a).func_111128_a(1000);
        zombie.func_70606_j(1000);
        hurt(hitBy(zombie), 20);
        hurt(hitBy(ally), 20);
        hit(20);
        // The 1000-health zombie drops to 800 and does not burn; the second boss hitting this one
        // loses nothing.
        assertArrayEquals(new float[] {800, 1900, 20, 0}, new float[] {hp(zombie), hp(ally), hp(player), zombie.fireSeconds});
        finalForm();
        hurt(hitBy(zombie), 20);
        // In the final form the zombie's hit costs it all of its health and sets it burning for
        // 20.
        assertArrayEquals(new float[] {0, 20}, new float[] {hp(zombie), zombie.fireSeconds});
    }

    @Test
    void updatesDoNothingWithNoPlayerInTheWorld()
    {
        world.field_73010_i.clear();
        world.difficulty = EnumDifficulty.HARD;
        tick(1);
        // With no players, the maximum stays 1900 on hard and idleTick stays 0.
        assertArrayEquals(new double[] {1900, 0}, new double[] {boss.func_110138_aP(), get("idleTick")});
        finalForm();
        // The blast counter neither prints nor advances from 599.
        assertEquals("", at("explosionMaker", 599));
        assertEquals(599, get("explosionMaker"));
    }

    /** Shot, as an arrow is. */
    static class Arrow extends Entity implements IProjectile
    {
        Arrow(World world)
        {
            super(world);
        }
    }

    private DamageSource arrow()
    {
        // The direct entity is an Arrow, so it is an IProjectile, and the player is the attacker.
        return new DamageSource("arrow", new Arrow(world), player);
    }

    private BattleBossEntity boss()
    {
        return spawn(world, new BattleBossEntity(world));
    }

    private EntityZombie zombie(double x)
    {
        // Spawns at (x, 0, 0); the boss stands at x 0 unless a test moves it.
        return put(spawn(world, new EntityZombie(world)), x);
    }

    private static <T extends Entity> T put(T entity, double x)
    {
        entity.func_70107_b(x, 0, 0);
        return entity;
    }

    /** Kills the normal form with a player's hit, then clears the hit resistance the death leaves. */
    private BattleBossEntity finalForm()
    {
        // Health 1 makes the player's hit, which costs 9, fatal.
        boss.func_70606_j(1);
        hit(20);
        hurt(null, 0);
        return boss;
    }

    private float hit(float amount)
    {
        return hurt(hitBy(player), amount);
    }

    /** Clears the stand-in's and the boss's hit resistance, hits the boss and gives the health it lost. */
    private float hurt(DamageSource source, float amount)
    {
        // A null source only clears both resistances and returns 0.
        boss.field_70172_ad = 0;
        set("hRTR", 0);
        float health = hp(boss);
        if (source != null)
        {
            boss.func_70097_a(source, amount);
        }
        return health - hp(boss);
    }

    private static float hp(EntityLivingBase entity)
    {
        return entity.func_110143_aJ();
    }

    private String at(String counter, long value)
    {
        set(counter, value);
        // Runs exactly one update after the counter is set and returns what it printed.
        return tick(1);
    }

    /** The strength, fire and terrain of the blasts from 599 to 641, 1.3 above the block centre at the boss's feet. */
    private String blasts()
    {
        // Three of these four updates print a blast line, giving the three lines cyclePoints
        // expects.
        String printed = at("explosionMaker", 598) + at("explosionMaker", 599) + at("explosionMaker", 619) + at("explosionMaker", 640);
        assertEquals(0, get("explosionMaker"));
        // Keeps only the text from the strength onward and normalises line endings, so the
        // expected strings hold on any platform.
        return printed.replaceAll("(?m)^explosion by .* at \\(0\\.5, 1\\.3, 0\\.5\\), strength ", "").replace(System.lineSeparator(), "\n");
    }

    /** Attribute bases, null standing for health. */
    private double[] attributes(IAttribute... attributes)
    {
        // Health is read live through hp, and other entries are attribute bases.
        return Stream.of(attributes).mapToDouble(a -> a == null ? hp(boss) : base(boss, a)).toArray();
    }

    private static String tasks(EntityAITasks tasks)
    {
        // Anonymous subclasses of the melee task are named as EntityAIAttackMelee, since their own
        // simple name would be empty.
        return tasks.taskEntries.entrySet().stream().map(e -> e.getValue() + " "
                + (e.getKey() instanceof EntityAIAttackMelee ? EntityAIAttackMelee.class : e.getKey().getClass()).getSimpleName()).collect(Collectors.toList()).toString();
    }

    private static Object call(Object target, Class<?> owner, String name, Object... args) throws Exception
    {
        // Takes the first declared method with the name, whatever its parameters, so the name must
        // be unique in owner; setAccessible opens private ones.
        Method method = Arrays.stream(owner.getDeclaredMethods()).filter(m -> m.getName().equals(name)).findFirst().get();
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    private void set(String key, long value)
    {
        // Counters are longs in the boss's entity data, under the same keys the boss's updates
        // change.
        boss.getEntityData().func_74772_a(key, value);
    }

    private long get(String key)
    {
        return boss.getEntityData().func_74763_f(key);
    }

    private String tick(int updates)
    {
        // Runs the boss's update the given number of times and returns the text out captured
        // meanwhile.
        return out(() -> IntStream.range(0, updates).forEach(i -> boss.func_70071_h_()));
    }
}
