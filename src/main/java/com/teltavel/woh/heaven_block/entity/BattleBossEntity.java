/*
 * Implements a husk-based boss with a server boss bar and two forms, normal and fullPower, driven
 * mostly by the nested static event handler rather than by the entity's own overrides. The entity
 * class sets base attributes, AI tasks, sounds, the client renderer and the boss-bar player list,
 * and its tick refreshes the bar's progress. The handlers share all state through string keys in
 * getEntityData(). The hurt handler sets hRTR and clears idleTick. The per-update handler counts
 * hRTR down, counts idleTick up, runs the fullPower timers and rewrites attributes per difficulty,
 * and the death handler turns the first death into the fullPower revival. The attack and hurt
 * handlers then gate and scale incoming damage using the same keys.
 */
package com.teltavel.woh.heaven_block.entity;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityHusk;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Each server update of an instance also passes through BattleBossEventHandler.onBossUpdate, which
 * rewrites several of the attribute values set in func_110147_ax for the current form and
 * difficulty, so those base values hold only until the first update.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BattleBossEntity extends EntityHusk {

    /**
     * Players are added to this bar in func_184178_b and removed in func_184203_c, and its
     * progress is recomputed on every func_70071_h_ call. Its title text stays fixed while the
     * entity's own name changes with the form.
     */
    private final BossInfoServer bossInfo = new BossInfoServer(new TextComponentString("§4Diavolo§r"), BossInfo.Color.GREEN, BossInfo.Overlay.PROGRESS);
    /**
     * Used both for field_70728_aV in the constructor and as the return value of func_70693_a, so
     * the same amount applies whichever player argument is given.
     */
    private static final int XP_VALUE = 214748;

    /**
     * Writes no getEntityData entries, so fullPower and every counter the event handler reads
     * start unset for a new instance.
     */
    public BattleBossEntity(World world) {
        super(world);
        this.field_70728_aV = XP_VALUE;
        this.func_70105_a(0.5F, 1.95F);
        // This name only lasts until the first update, because onBossUpdate calls func_96094_a
        // with a form-specific name on every update.
        this.func_96094_a("§4Devil§r");
        this.func_174805_g(true);
        this.func_94061_f(false);
        this.func_110163_bv();
    }

    @Override
    protected void func_184651_r() {
        // super is called first so the inherited tasks stay registered alongside the five added
        // here.
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
            @Override
            protected double func_179512_a(EntityLivingBase target) {
                return 4;
            }
        });
        // Targeting tasks go into field_70715_bh and the others into field_70714_bg; the numbers 2
        // and 3 sit between the melee task at 1 and the idle tasks at 4 and 5.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, false));
        this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, EntityZombie.class));
        this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2D));
    }


    /**
     * Client-only registration of the render factory, so it has to run during client setup before
     * any instance is drawn. Each renderer it builds is a biped renderer that always points at one
     * texture under the heaven_block domain and carries an armor layer.
     */
    @SideOnly(Side.CLIENT)
    public static void preInit() {
        RenderingRegistry.registerEntityRenderingHandler(BattleBossEntity.class, renderManager -> {
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.6F) {
                // Ignores which entity is passed, so every instance is drawn with the same
                // texture.
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("heaven_block", "textures/entities/master_boss.png");

                }

            };

            customRender.func_177094_a(new LayerBipedArmor(customRender) {

                // Replaces the layer's two armor models with ModelBiped instances built with 0.5F
                // and 1.0F.
                protected void func_177177_a() {
                    this.field_177189_c = new ModelBiped(0.5F);
                    this.field_177186_d = new ModelBiped(1.0F);
                }
            });
            return customRender;
        });
    }

    /**
     * Ignores its argument and returns XP_VALUE for every player.
     */
    protected int func_70693_a(EntityPlayer ignored) {
        return XP_VALUE;
    }

    @Override
    protected boolean func_190730_o() {
        return false;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource ignored) {
        return SoundEvents.field_187543_bD;
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }


    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64d);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
        // 1900 matches the EASY normal-form value in onBossUpdate, and idle regeneration caps its
        // gain at this attribute's base value.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1900d);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(90d);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20d);
        this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(20d);
        this.func_110148_a(field_110186_bp).func_111128_a(0d);
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    public boolean func_184222_aU() {
        return false;
    }

    @Override
    public void func_184178_b(EntityPlayerMP player) {
        super.func_184178_b(player);
        this.bossInfo.func_186760_a(player);
    }

    @Override
    public void func_184203_c(EntityPlayerMP player) {
        super.func_184203_c(player);
        this.bossInfo.func_186761_b(player);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.bossInfo.func_186735_a(func_110143_aJ() / func_110138_aP());
    }

    @Mod.EventBusSubscriber
    public static class BattleBossEventHandler {

        @SubscribeEvent
        public static void onBossUpdate(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                // Only acts when field_72995_K of the boss's world is false, so all counters
                // advance on that side alone.
                if (!event.getEntity().field_70170_p.field_72995_K) {
                    if (event.getPhase() != null) {
                        // The effects are copied into a new list first, so the func_184589_d calls
                        // inside the loop do not alter the collection being iterated. While
                        // fullPower is set, every effect whose potion's func_76398_f() is true is
                        // passed to func_184589_d on each update.
                        ArrayList<PotionEffect> effects = Lists.newArrayList(boss.func_70651_bq());
                        if (boss.getEntityData().func_74767_n("fullPower")) {
                            for (PotionEffect potion : effects) {
                                if (potion.func_188419_a().func_76398_f()) {
                                    boss.func_184589_d(potion.func_188419_a());
                                }
                            }
                        }
                        // Everything below, including both forms and all counters, is skipped
                        // while the world's field_73010_i list is empty, so every timer freezes
                        // then. player comes from func_72890_a(boss, 40D) and may be null; each
                        // later use checks it.
                        if (!boss.field_70170_p.field_73010_i.isEmpty()) {
                            EntityPlayer player = boss.field_70170_p.func_72890_a(boss, 40D);
                            World world = boss.field_70170_p;
                            BlockPos pos = boss.func_180425_c();
                            int posX = pos.func_177958_n();
                            int posY = pos.func_177956_o();
                            int posZ = pos.func_177952_p();
                            // Point offset within the boss's block, used for the explosion calls,
                            // the particles and the player pull; pos (10, 64, -3) gives (10.5,
                            // 64.3, -2.5).
                            float x = posX + 0.5F;
                            float y = posY + 0.3F;
                            float z = posZ + 0.5F;
                            // Exactly one of the two checks holds on each update, so field_70138_W
                            // is 0.6 when func_70631_g_() is true and 1.1 otherwise.
                            if (boss.func_70631_g_()) {
                                boss.field_70138_W = 0.6F;
                            }
                            if (!boss.func_70631_g_()) {
                                boss.field_70138_W = 1.1F;
                            }
                            // Hurt-resistance countdown
                            if (boss.field_70172_ad < boss.getEntityData().func_74763_f("hRTR") - 4) {
                                // field_70172_ad is raised to hRTR only when it lags more than 4
                                // below it: with hRTR at 15, a value of 10 is raised to 15 but 11
                                // is left alone. hRTR then drops by one per update and is clamped
                                // to 20. onBossDamage and onBossDeath set it to 15, so it reaches
                                // 0 fifteen updates later and stays there.
                                boss.field_70172_ad = (int) boss.getEntityData().func_74763_f("hRTR");
                            }
                            if (boss.getEntityData().func_74763_f("hRTR") > 0) {
                                boss.getEntityData().func_74772_a("hRTR", boss.getEntityData().func_74763_f("hRTR") - 1);
                            }
                            if (boss.getEntityData().func_74763_f("hRTR") > 20) {
                                boss.getEntityData().func_74772_a("hRTR", 20);
                            }
                            // Idle regeneration
                            boss.getEntityData().func_74772_a("idleTick", boss.getEntityData().func_74763_f("idleTick") + 1);
                            // idleTick counts updates since the last hurt event, because
                            // onBossDamage resets it to 0. Past 600 it acts only on multiples of
                            // 20, so the first gain comes at 620, then 640 and so on. Each gain
                            // raises func_110143_aJ() by 150 through func_70606_j. When 150 more
                            // would not stay below func_110138_aP(), the value is set to the
                            // field_111267_a base instead, so 1800 of 1900 goes straight to the
                            // base. Nothing is added at 1 or below.
                            if (boss.getEntityData().func_74763_f("idleTick") > 600) {
                                if (boss.getEntityData().func_74763_f("idleTick") % 20 == 0) {
                                    if (boss.func_110143_aJ() > 1) {
                                        if (boss.func_110143_aJ() + 150 < boss.func_110138_aP()) {
                                            boss.func_70606_j(boss.func_110143_aJ() + 150);
                                        } else {
                                            boss.func_70606_j((float) Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b());
                                        }
                                    }
                                }
                                // Clearing fullPower here sends the next update to the normal-form
                                // branch, and a later death event takes the revival path in
                                // onBossDeath again.
                                if (boss.func_110143_aJ() == boss.func_110138_aP() && boss.getEntityData().func_74767_n("fullPower")) {
                                    boss.getEntityData().func_74757_a("fullPower", false);
                                }
                            }

                            //Full Power Boss
                            if (boss.getEntityData().func_74767_n("fullPower")) {
                                // Built from the boss on each fullPower update; only the area
                                // attack during the damageSkipper phase uses it.
                                DamageSource ultimate = DamageSource.func_76358_a(boss).func_151518_m().func_76348_h().func_76359_i();
                                // On every difficulty, adds 1 through func_70606_j on each 20th
                                // value of field_70173_aa, while the value is above 1 and
                                // func_70089_S() holds.
                                if (boss.getEntityData().func_74767_n("fullPower") && boss.field_70173_aa % 20 == 0 && boss.func_110143_aJ() > 1 && boss.func_70089_S()) {
                                    boss.func_70606_j(boss.func_110143_aJ() + 1);
                                }
                                // These settings and the form name are reapplied on every update
                                // while fullPower is set.
                                boss.func_82227_f(false);
                                boss.getEntityData().func_74757_a("inSpinDamage", false);
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20D);
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(2D);
                                boss.func_96094_a("§4Final Form of Diavolo§r");
                                // On EASY, field_111264_e rises to 350 once func_110143_aJ() falls
                                // below half of func_110138_aP(), and it is never left under 250;
                                // field_111267_a is kept at least 2048. These checks only raise
                                // values, so 350 stays until the normal-form branch runs.
                                if (world.func_175659_aa() == EnumDifficulty.EASY) {
                                    if ((boss.func_110143_aJ() * 2) < boss.func_110138_aP() && Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 350) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(350D);
                                    }
                                    if (Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 250) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(250D);
                                    }
                                    if (Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 2048) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2048D);
                                    }
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                                } else if (world.func_175659_aa() == EnumDifficulty.NORMAL) {
                                    // On NORMAL, field_111264_e rises to 690 below half of
                                    // func_110138_aP() and to 733 below a quarter of it. For
                                    // example, 500 of 2200 gives 1000 < 1100 on both tests, and
                                    // 733 wins because it is checked second. The floor is 475, and
                                    // field_111267_a is kept at least 2200.
                                    if ((boss.func_110143_aJ() * 2) < boss.func_110138_aP() && Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 690) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(690D);
                                    }
                                    if ((boss.func_110143_aJ() * 2) < (boss.func_110138_aP() / 2) && Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 733) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(733D);
                                    }
                                    if (Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 475) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(475D);
                                    }
                                    if (Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 2200) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2200D);
                                    }
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                                } else {
                                    // Any difficulty other than EASY and NORMAL, PEACEFUL
                                    // included, sets field_111264_e to positive infinity on every
                                    // update and keeps field_111267_a at least 4000.
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(Double.POSITIVE_INFINITY);
                                    if (Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 4000) {
                                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(4000D);
                                    }
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.5D);
                                }
                                // From damageSkipper 916 onward, outside HARD, this replaces the
                                // 0.3 the difficulty branch just set with 0.16. The branch
                                // restores 0.3 on the first update after damageSkipper wraps to 0.
                                if (boss.getEntityData().func_74763_f("damageSkipper") > 915 && world.func_175659_aa() != EnumDifficulty.HARD) {
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.16D);
                                }
                                // Unlike the earlier check, this raises field_70172_ad whenever it
                                // is below hRTR, with no margin of 4.
                                if (boss.field_70172_ad < boss.getEntityData().func_74763_f("hRTR")) {
                                    boss.field_70172_ad = (int) boss.getEntityData().func_74763_f("hRTR");
                                }
                                // distanceShortener advances only while damageSkipper is under
                                // 900, so it pauses through the ability phase and resumes where it
                                // stopped. It cycles through 210 updates: at 200 a warning sound
                                // plays, at 209 the boss moves to the player, and at 210 it wraps
                                // to 0.
                                if (boss.getEntityData().func_74763_f("damageSkipper") < 900) {
                                    boss.getEntityData().func_74772_a("distanceShortener", boss.getEntityData().func_74763_f("distanceShortener") + 1);
                                    if (boss.getEntityData().func_74763_f("distanceShortener") == 200) {
                                        // The sound needs a non-null player with func_70032_d of
                                        // at most 17 and a world whose func_175624_G() matches the
                                        // boss's. Volume is 0.6 within 9 and 0.38 from 9 to 17.
                                        if (player != null && boss.func_70032_d(player) <= 17.0F && boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G()) {
                                            if (boss.func_70032_d(player) <= 9.0F) {
                                                world.func_184133_a(null, pos, ModSounds.DISTANCE_SHORTEN_SFX, boss.func_184176_by(), 0.6F, 1.0F);
                                            } else {
                                                world.func_184133_a(null, pos, ModSounds.DISTANCE_SHORTEN_SFX, boss.func_184176_by(), 0.38F, 1.0F);
                                            }
                                        }
                                    }
                                    if (boss.getEntityData().func_74763_f("distanceShortener") == 209) {
                                        if (player != null && boss.func_70032_d(player) <= 17.0F && boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G()) {
                                            // Uses the same range and world check as the warning.
                                            // The boss is placed at the player's coordinates, and
                                            // the command string, whose selectors name the nearest
                                            // boss and the nearest player within 17, is also run
                                            // through the server with the boss as its first
                                            // argument.
                                            boss.func_184595_k(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                                            Objects.requireNonNull(world.func_73046_m()).func_175582_h().func_71556_a(boss, "execute @e[type=heaven_block:battle_boss,c=1] ~ ~ ~ tp @e[type=heaven_block:battle_boss,c=1] @p[type=minecraft:player,c=1,r=17]");
                                        }
                                        // On HARD each 209 mark also adds 3, capped at
                                        // func_110138_aP(), whether or not the move above
                                        // happened.
                                        if (boss.func_110143_aJ() > 1) {
                                            if (world.func_175659_aa() == EnumDifficulty.HARD) {
                                                boss.func_70606_j(Math.min(boss.func_110143_aJ() + 3, boss.func_110138_aP()));
                                            }
                                        }
                                    }
                                    if (boss.getEntityData().func_74763_f("distanceShortener") > 209) {
                                        boss.getEntityData().func_74772_a("distanceShortener", 0);
                                    }
                                }
                                // These three counters advance on every fullPower update;
                                // onBossDeath zeroes them when the boss revives.
                                boss.getEntityData().func_74772_a("healTick", boss.getEntityData().func_74763_f("healTick") + 1);
                                boss.getEntityData().func_74772_a("explosionMaker", boss.getEntityData().func_74763_f("explosionMaker") + 1);
                                boss.getEntityData().func_74772_a("damageSkipper", boss.getEntityData().func_74763_f("damageSkipper") + 1);

                                // On HARD the gain happens only when healTick is exactly 20,
                                // adding 9 and then 1, each capped at func_110138_aP(), so 10 per
                                // 20 updates. On NORMAL it adds 1 on every update while
                                // world.func_72935_r() is false, without waiting for healTick.
                                // EASY gets nothing here.
                                if ((((boss.getEntityData().func_74763_f("healTick") == 20) && world.func_175659_aa() == EnumDifficulty.HARD) || ((world.func_175659_aa() == EnumDifficulty.NORMAL && !world.func_72935_r()))) && boss.func_110143_aJ() > 0) {
                                    if (world.func_175659_aa() == EnumDifficulty.HARD) {
                                        boss.func_70606_j(Math.min(boss.func_110143_aJ() + 9, boss.func_110138_aP()));
                                    }
                                    boss.func_70606_j(Math.min(boss.func_110143_aJ() + 1, boss.func_110138_aP()));
                                }
                                // healTick wraps from 20 to 0, so the HARD gain above repeats
                                // every 20 updates.
                                if (boss.getEntityData().func_74763_f("healTick") >= 20) {
                                    boss.getEntityData().func_74772_a("healTick", 0);
                                }
                                // explosionMaker runs from 1 to 641. func_72885_a is called one
                                // block above the centre point at 600, at 620, and at 641 just
                                // before wrapping to 0. With the mobGriefing rule on, the
                                // strengths are 0.5, 2.3 and 3.5, and the last call has both flags
                                // true. With it off, all three use 0.1 and false flags.
                                if (boss.getEntityData().func_74763_f("explosionMaker") == 600 && boss.func_110143_aJ() > 0) {
                                    if (boss.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                                        boss.field_70170_p.func_72885_a(boss, x, y + 1, z, 0.5F, false, false);
                                    } else {
                                        boss.field_70170_p.func_72885_a(boss, x, y + 1, z, 0.1F, false, false);
                                    }
                                }
                                if (boss.getEntityData().func_74763_f("explosionMaker") == 620 && boss.func_110143_aJ() > 0) {
                                    if (boss.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                                        boss.field_70170_p.func_72885_a(boss, x, y + 1, z, 2.3F, false, false);
                                    } else {
                                        boss.field_70170_p.func_72885_a(boss, x, y + 1, z, 0.1F, false, false);
                                    }
                                }
                                if (boss.getEntityData().func_74763_f("explosionMaker") > 640) {
                                    if (boss.func_110143_aJ() > 0) {
                                        if (boss.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                                            boss.field_70170_p.func_72885_a(boss, x, y + 1, z, 3.5F, true, true);
                                        } else {
                                            boss.field_70170_p.func_72885_a(boss, x, y + 1, z, 0.1F, false, false);
                                        }
                                    }
                                    boss.getEntityData().func_74772_a("explosionMaker", 0);
                                }
                                // At exactly 900 a sound announces the phase.
                                // ABILITY_ACTIVATED_SFX plays the first time for this entity, and
                                // the quick variant plays on every later cycle, since nothing in
                                // this class clears hasUsedIt.
                                if (boss.getEntityData().func_74763_f("damageSkipper") == 900) {
                                    if (!boss.getEntityData().func_74767_n("hasUsedIt")) {
                                        world.func_184133_a(null, pos, ModSounds.ABILITY_ACTIVATED_SFX, boss.func_184176_by(), 1.0F, 1.0F);
                                        boss.getEntityData().func_74757_a("hasUsedIt", true);
                                    } else {
                                        world.func_184133_a(null, pos, ModSounds.ABILITY_ACTIVATED_QUICK_SFX, boss.func_184176_by(), 1.0F, 1.0F);
                                    }
                                }
                                // The phase covers damageSkipper 916 to 1115, which is 200
                                // updates. Throughout it, onBossBeingAttacked and onBossDamage
                                // cancel incoming hits, field_70172_ad is held at 20, and
                                // particles appear at the centre point on each update.
                                if (boss.getEntityData().func_74763_f("damageSkipper") >= 916) {
                                    if (boss.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
                                        // HARD only. func_72872_a returns the living entities in
                                        // the boss's box passed through func_72314_b(3, 1, 3).
                                        // Those other than the boss with func_70068_e of at most 7
                                        // go to ModHelper.simulateHurtLiving with the ultimate
                                        // source, at an infinite amount for non-players and 10 for
                                        // players, on every update of the phase.
                                        List<EntityLivingBase> livingList = boss.field_70170_p.func_72872_a(EntityLivingBase.class, boss.func_174813_aQ().func_72314_b(3D, 1D, 3D));

                                        for (EntityLivingBase livingEntity : livingList) {
                                            if (livingEntity != boss && boss.func_70068_e(livingEntity) <= 7.0D) {
                                                if (livingEntity.func_110143_aJ() > 0 && livingEntity.func_70089_S()) {
                                                    if (!(livingEntity instanceof EntityPlayer)) {
                                                        ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, Float.POSITIVE_INFINITY);
                                                    } else {
                                                        ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, 10F);
                                                    }
                                                }
                                                // The swing and the sound run once per matching
                                                // entity, so with three entities in range the sound
                                                // can play three times in one even-numbered update.
                                                if (boss.field_70170_p instanceof WorldServer) {
                                                    boss.field_184622_au = EnumHand.MAIN_HAND;
                                                    boss.func_184609_a(EnumHand.MAIN_HAND);
                                                    if (boss.field_70173_aa % 2 == 0) {
                                                        livingEntity.field_70170_p.func_184133_a(null, pos, SoundEvents.field_187718_dS, boss.func_184176_by(), 1.2F, 1.0F);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (boss.getEntityData().func_74767_n("fullPower")) {
                                        boss.field_70172_ad = 20;
                                    }
                                    if (world instanceof WorldServer) {
                                        ((WorldServer) world).func_175739_a(EnumParticleTypes.REDSTONE, x, y, z, 3, 0.5D, 0D, 0.5D, 3D);
                                    }
                                    // On HARD, each damageSkipper value in the phase that is
                                    // divisible by 20 (920, 940 and so on up to 1100) adds 25,
                                    // capped at func_110138_aP(), which makes ten gains per phase.
                                    if (boss.getEntityData().func_74763_f("damageSkipper") % 20 == 0 && boss.func_110143_aJ() > 1) {
                                        if (world.func_175659_aa() == EnumDifficulty.HARD) {
                                            boss.func_70606_j(Math.min(boss.func_110143_aJ() + 25, boss.func_110138_aP()));
                                        }
                                    }
                                }
                                // 1100 only triggers the deactivation sound; the phase itself
                                // keeps running until the reset after 1115.
                                if (boss.getEntityData().func_74763_f("damageSkipper") == 1100) {
                                    world.func_184133_a(null, pos, ModSounds.ABILITY_DEACTIVATED_SFX, boss.func_184176_by(), 0.6F, 1.0F);
                                }

                                // At 1116 the cycle restarts from 0, so the whole ability sequence
                                // repeats every 1116 fullPower updates. A player with func_70032_d
                                // of at most 13, in a world with matching func_175624_G(), is
                                // moved to the boss's centre point, and a command pulling the
                                // nearest player within 17 to the boss runs as well.
                                if (boss.getEntityData().func_74763_f("damageSkipper") > 1115) {
                                    boss.getEntityData().func_74772_a("damageSkipper", 0);
                                    if (player != null && player.func_70032_d(boss) <= 13.0F && boss.field_70170_p.func_175624_G() == player.field_70170_p.func_175624_G())  {
                                        player.func_184595_k(x, y, z);
                                        Objects.requireNonNull(world.func_73046_m()).func_175582_h().func_71556_a(boss, "execute @e[type=heaven_block:battle_boss,c=1] ~ ~ ~ tp @p[type=minecraft:player,c=1,r=17] @e[type=heaven_block:battle_boss,c=1]");
                                    }
                                }

                            } else {
                                // Normal form
                                boss.func_82227_f(true);
                                // Normal form rewrites these attributes on every update, so values
                                // raised in fullPower, such as field_111264_e at 733, fall back as
                                // soon as fullPower is cleared.
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.2D);
                                Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20d);
                                boss.func_96094_a("§4Diavolo§r");
                                // Any difficulty other than EASY and NORMAL, PEACEFUL included,
                                // takes the last branch. EASY is the only case that sets
                                // field_189429_h to 0.
                                if (world.func_175659_aa() == EnumDifficulty.EASY) {
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(90d);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(0D);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(1900d);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.3D);
                                } else if (world.func_175659_aa() == EnumDifficulty.NORMAL) {
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(200d);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2000d);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.6D);
                                } else {
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(9000d);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2300d);
                                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(1D);
                                }
                            }
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onBossBeingAttacked(LivingAttackEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                World world = boss.field_70170_p;
                DamageSource ultimate = DamageSource.func_76358_a(boss).func_151518_m().func_76348_h().func_76359_i();
                // Cancels whenever func_76346_g() and func_76364_f() of the source are different
                // objects; a source where both are the same entity passes this test.
                if (event.getSource().func_76346_g() != event.getSource().func_76364_f()) {
                    event.setCanceled(true);
                }
                // hRTR minus 14 above 0 means hRTR is 15 or more. After a hurt sets it to 15, that
                // lasts only until the next update lowers it to 14.
                if (boss.getEntityData().func_74763_f("hRTR") - 14 > 0) {
                    event.setCanceled(true);
                }
                // fullPower adds stricter gates. Attacks are cancelled for the whole 916 to 1115
                // ability phase, and while hRTR is 15 down to 11, which is the hurt update plus
                // four more rather than just the first.
                if (boss.getEntityData().func_74767_n("fullPower")) {
                    if (boss.getEntityData().func_74763_f("damageSkipper") >= 916) {
                        event.setCanceled(true);
                    }
                    if (boss.getEntityData().func_74763_f("hRTR") - 10 > 0) {
                        event.setCanceled(true);
                    }
                    // When the direct source is an IProjectile, the true source is living and
                    // damageSkipper is under 900, the boss is moved to the shooter's coordinates
                    // through both calls, and a quick sound plays at its position after the move.
                    if (event.getSource().func_76364_f() instanceof IProjectile) {
                        Entity src = event.getSource().func_76346_g();
                        if (event.getSource().func_76346_g() instanceof EntityLivingBase && boss.getEntityData().func_74763_f("damageSkipper") < 900) {
                            boss.func_184595_k(src.field_70165_t, src.field_70163_u, src.field_70161_v);
                            boss.func_70107_b(src.field_70165_t, src.field_70163_u, src.field_70161_v);
                            world.func_184133_a(null, boss.func_180425_c(), ModSounds.DISTANCE_SHORTEN_QUICK_SFX, boss.func_184176_by(), 0.6F, 1.0F);
                        }
                    }
                    // Living attackers that are neither players nor bosses have several of their
                    // fields reset through the calls below, then go to
                    // ModHelper.simulateHurtLiving with an infinite amount. The general
                    // strike-back with 200 after this block still runs for them too.
                    if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) {
                        if (!(event.getSource().func_76346_g() instanceof BattleBossEntity)) {
                            if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
                                EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();
                                attacker.func_110149_m(0.0F);
                                attacker.field_70172_ad = 0;
                                attacker.func_184224_h(false);
                                attacker.func_82142_c(false);
                                attacker.func_70015_d(20);
                                ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, Float.POSITIVE_INFINITY);
                            }
                        }
                    }
                }

                // Runs in both forms: every living attacker that is neither an EntityPlayer nor a
                // BattleBossEntity is passed to ModHelper.simulateHurtLiving with 200 and the
                // ultimate source.
                if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) {
                    if (!(event.getSource().func_76346_g() instanceof BattleBossEntity)) {
                        if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
                            EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();
                            ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, 200F);
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onBossDamage(LivingHurtEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                boss.getEntityData().func_74772_a("hRTR", 15);
                boss.getEntityData().func_74772_a("idleTick", 0);
                if (event.getSource().func_76346_g() != event.getSource().func_76364_f()) {
                    event.setCanceled(true);
                }
                // Any source whose func_76346_g() is not an EntityPlayer, including a null one,
                // ends at 0, because every later step only scales or caps the amount.
                if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) {
                    event.setAmount(0.0F);
                }
                // For a player hit of 20 in normal form: 20 × 0.7 = 14, which is under the 61 cap,
                // is cut to 11, and 11 × 0.8 = 8.8 rounds to 9. A hit of 10 gives 7, then 5.6,
                // then 6.
                event.setAmount(event.getAmount() * 0.7F);
                if (!boss.getEntityData().func_74767_n("fullPower")) {
                    if (event.getAmount() > 61.0F) {
                        event.setAmount(61.0F);
                    }
                } else {
                    // Inside the fullPower ability phase (damageSkipper 916 to 1115) the amount
                    // becomes 0 and the event is cancelled.
                    if (boss.getEntityData().func_74763_f("damageSkipper") >= 916) {
                        event.setAmount(0.0F);
                        event.setCanceled(true);
                    }
                }
                // This final cap applies in both forms, so no single hit from this handler goes
                // above 11 before the 0.8 rounding below.
                if (event.getAmount() > 11.0F) {
                    event.setAmount(11.0F);
                }
                // An IProjectile as the direct source zeroes the amount after the caps, in both
                // forms.
                if ((event.getSource().func_76364_f() instanceof IProjectile)) {
                    event.setAmount(0.0F);
                }
                // Every amount the boss takes is scaled by 0.8 and rounded to a whole number,
                // e.g. 5 becomes 4 and 0.5 becomes 0.
                event.setAmount((float) Math.round(event.getAmount() * 0.8F));
            }
        }

        @SubscribeEvent
        public static void onBossDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                // The first death is cancelled and the boss returns in its final form
                if (!boss.getEntityData().func_74767_n("fullPower")) {
                    // These three values are the same ones onBossUpdate reapplies on each
                    // fullPower update.
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20D);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
                    Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(2.0D);
                    // The per-difficulty values match the floors onBossUpdate keeps in fullPower:
                    // 250, 2048 and 0.3 on EASY; 475, 2200 and 0.3 on NORMAL; infinity, 4000 and
                    // 0.5 otherwise.
                    if (boss.field_70170_p.func_175659_aa() == EnumDifficulty.EASY) {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(250D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2048D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                    } else if (boss.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(475D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(2200D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.3D);
                    } else {
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(Double.POSITIVE_INFINITY);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(4000D);
                        Objects.requireNonNull(boss.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.5D);
                    }
                    // Zeroing these four timers makes the first explosion call come 600 updates
                    // after revival and the first ability sound 900 after. hasUsedIt is left as it
                    // was.
                    boss.getEntityData().func_74772_a("healTick", 0);
                    boss.getEntityData().func_74772_a("damageSkipper", 0);
                    boss.getEntityData().func_74772_a("explosionMaker", 0);
                    boss.getEntityData().func_74772_a("distanceShortener", 0);
                    // The event is cancelled, and func_70606_j is given func_110138_aP(), so the
                    // bar's ratio starts the final form at 1.0. The fullPower flag set next is
                    // what onBossUpdate's branch and the other two handlers read.
                    event.setCanceled(true);
                    boss.func_70606_j(boss.func_110138_aP());
                    boss.getEntityData().func_74757_a("fullPower", true);
                    boss.func_82227_f(false);
                    boss.func_96094_a("§4The final form of Diavolo§r");

                }
                // Runs on every death event, including the uncancelled one in fullPower. The hRTR
                // of 15 also makes onBossBeingAttacked cancel attacks until the next update.
                boss.field_70172_ad = 20;
                boss.getEntityData().func_74772_a("hRTR", 15);
            }
        }
    }
}
