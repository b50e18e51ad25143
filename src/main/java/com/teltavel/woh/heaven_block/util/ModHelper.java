/*
 * Static helpers for a Forge mod: a boolean flag stored in an item's NBT compound, conversion of
 * an entity's field_70172_ad timer to and from tick counts, and forced damage, kill and sweep
 * effects. Each flag accessor first attaches an empty compound to a stack that has none, so
 * reading changes the stack too. simulateHurtLiving lifts invulnerability only around one
 * func_70097_a call and then restores the saved flag. tryKill acts only when the damage source's
 * entity is a player, and for living victims it ends in simulateKillEntity, which replays death
 * handling (score, captured drops, sound, status byte).
 */
package com.teltavel.woh.heaven_block.util;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeHooks;

public class ModHelper {

    /**
     * Groups the NBT flag accessors; both public methods go through createTag, so every call works
     * on the compound held by the stack itself.
     */
    public static class getOrCreateTag {

        private static NBTTagCompound createTag(ItemStack stack) {
            // 如果物品的 NBT 标签为空，则创建一个新的
            if (stack.func_77978_p() == null) {
                stack.func_77982_d(new NBTTagCompound());
            }
            // Reads the compound again after the optional set, so the caller always gets the one
            // now attached to the stack and can write into it.
            return stack.func_77978_p();
        }

        public static boolean getBoolean(ItemStack stack, String booleanTag) {
            NBTTagCompound tags = createTag(stack);
            // Even a pure read leaves the stack with a compound attached if it had none before.
            return tags.func_74767_n(booleanTag);
        }

        public static void putBoolean(ItemStack stack, String booleanTag, boolean value) {
            NBTTagCompound tags = createTag(stack);
            // The write goes into the compound that createTag attached, so the flag travels with
            // the ItemStack.
            tags.func_74757_a(booleanTag, value);
        }
    }


    /**
     * 获取生物无敌剩余时间
     *
     * @param entity 生物
     * @return 剩余时间
     */
    public static int getRemainInvulTick(Entity entity) {
        // Worked example: a field value of 20 returns 10, 10 returns 0, and values below 10 return
        // negative numbers. setRemainInvulTick(e, 10) writes 20.
        //-10是因为默认无敌的值是20
        return entity.field_70172_ad - 10;
    }

    /**
     * 获取生物无敌进入时间
     *
     * @param entity 生物
     * @return 时间
     */
    public static int getTickInInvul(Entity entity) {
        // Worked example: a field value of 20 returns 0, and a value of 0 returns 20.
        //20不变
        return 20 - entity.field_70172_ad;
    }

    /**
     * 设置生物的无敌时间
     *
     * @param entity 生物
     * @param ticks  时间
     */
    public static void setRemainInvulTick(Entity entity, int ticks) {
        //+10是因为默认无敌的值是20
        entity.field_70172_ad = ticks + 10;
    }


    /**
     * 播放声音
     * @param sound 声音
     * @param entity 生物
     * @param pitch 音度
     */
    public static void makeSound(@Nullable SoundEvent sound, EntityLivingBase entity, Float pitch) {
        // A null sound is skipped, so callers such as simulateKillEntity can pass a death sound
        // that may be absent.
        if (sound != null) {
            entity.func_184185_a(sound, entity.func_70599_aP(), pitch);
        }
    }

    /**
     * 模拟攻击生物
     *
     * @param entity       生物
     * @param attacker     攻击者
     * @param damageSource 伤害源
     * @param amount       伤害
     */
    public static void simulateHurtLiving(Entity entity, Entity attacker, DamageSource damageSource, float amount) {
        // The flag must be read before the next call overwrites it, because it is put back after
        // the damage call at the end.
        boolean invul = entity.func_190530_aW();
        //暂时取消无敌
        entity.func_184224_h(false);
        //刷新无敌
        entity.field_70172_ad = 0;
        //如果是生物
        if (entity instanceof EntityLivingBase) {
            //转化为LivingEntity
            EntityLivingBase victim = (EntityLivingBase) entity;
            //伤害吸收置零
            victim.func_110149_m(0.0F);
            //如果是玩家
            if (entity instanceof EntityPlayer) {
                EntityPlayer playerVictim = (EntityPlayer) victim;
                // Only a sleeping player is woken; awake players pass through unchanged.
                if (playerVictim.func_70608_bn())
                    //并且正在睡觉，唤醒
                    playerVictim.func_70999_a(true, true, false);
            }
            // This is the same call tryKill labels as the hurt animation.
            entity.func_70057_ab();
            // field_70718_bc is set only for player attackers here, while tryKill always sets it;
            // simulateKillEntity reads it as a flag when it is above 0.
            if (attacker instanceof EntityPlayer) {
                //重置攻击时的时间
                victim.field_70718_bc = 100;
            }
            //补偿不可扣减的伤害
            victim.field_110153_bc = amount;
            //处理死亡信息
            victim.field_189750_bF = damageSource;
            // Only a living attacker is recorded as the last attacked entity; other attackers
            // leave it as it was.
            if (attacker instanceof EntityLivingBase) {
                //处理攻击者
                victim.func_130011_c(attacker);
            }

        }
        //调用mobHurt， 使得接收伤害
        entity.func_70097_a(damageSource, amount);
        //恢复无敌
        entity.func_184224_h(invul);
    }

    /**
     * 试图击杀生物
     *
     * @param entity       生物
     * @param damageSource 伤害源
     */
    public static void tryKill(Entity entity, DamageSource damageSource) {
        //如果伤害源是玩家
        Entity sourceEntity = damageSource.func_76346_g();
        // Any other source entity, including null, makes the whole method do nothing. Otherwise
        // the entity burns briefly (func_70015_d(1)) and is set back to 0 at the end.
        if (sourceEntity instanceof EntityPlayer) {
            //转换为Player
            EntityPlayer player = (EntityPlayer) sourceEntity;
            //取消隐身
            entity.func_82142_c(false);
            //取消无敌
            entity.func_184224_h(false);
            //刷新无敌
            entity.field_70172_ad = 0;
            //处于1火
            entity.func_70015_d(1);

            //如果为生物
            if (entity instanceof EntityLivingBase) {
                //转换为生物
                EntityLivingBase victim = (EntityLivingBase) entity;

                //如果实例为玩家
                if (victim instanceof EntityPlayer) {
                    EntityPlayer playerVictim = (EntityPlayer) victim;
                    //检查是否睡觉
                    if (playerVictim.func_70608_bn())
                        //唤醒
                        playerVictim.func_70999_a(true, true, false);
                }

                //如果生物是活的
                if (victim.func_70089_S() && !(victim instanceof EntityArmorStand)) {
                    //如果不是盔甲架

                    //击退
                    victim.func_70653_a(player, 0.4F,
                            MathHelper.func_76126_a(player.field_70177_z * ((float) Math.PI / 180F)),
                            -MathHelper.func_76134_b(player.field_70177_z * ((float) Math.PI / 180F)));
                }

                //如果需要死亡，进行mobHurt
                if (!victim.field_70729_aU && victim.func_70089_S()) {
                    // Infinite damage goes through the normal damage path only once, while the
                    // victim is neither marked dead nor gone; the forced steps below run either
                    // way.
                    victim.func_70097_a(damageSource, Float.POSITIVE_INFINITY);
                }

                //播放受伤动画
                victim.func_70057_ab();
                //重置攻击时的时间
                victim.field_70718_bc = 100;
                //处理死亡信息
                victim.field_189750_bF = damageSource;
                //赋予杀死的表现
                victim.field_110153_bc = Float.POSITIVE_INFINITY;
                // The player source becomes the victim's last attacker, which simulateKillEntity
                // later reads back through func_94060_bK.
                victim.func_130011_c(player);
                if (victim instanceof EntityPlayerMP) {
                    // The criteria trigger runs only for a server-side player victim, and both
                    // amounts are infinite.
                    CriteriaTriggers.field_192128_h.func_192200_a((EntityPlayerMP) victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
                }
                if (sourceEntity instanceof EntityPlayerMP) {
                    // The matching trigger for the killer runs only when the source is a
                    // server-side player.
                    CriteriaTriggers.field_192127_g.func_192220_a((EntityPlayerMP) sourceEntity, victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
                }

                //将护甲、护甲韧性与击退抗性置零
                Objects.requireNonNull(victim.func_110148_a(SharedMonsterAttributes.field_188791_g))
                        .func_111128_a(0);
                // If the victim lacks any of these three attributes, requireNonNull throws a
                // NullPointerException, and health is never zeroed.
                Objects.requireNonNull(victim.func_110148_a(SharedMonsterAttributes.field_189429_h))
                        .func_111128_a(0);
                Objects.requireNonNull(victim.func_110148_a(SharedMonsterAttributes.field_111266_c))
                        .func_111128_a(0);
                //清除伤害吸收并将生命值置零
                victim.func_110149_m(0.0F);
                // Health is zeroed before simulateKillEntity so that its death handling sees a
                // victim at 0.
                victim.func_70606_j(0.0F);
                // Kept last for living victims, so the forced death runs after the damage,
                // animation, attacker and attribute changes above.
                simulateKillEntity(victim, damageSource);
            } else {
                //如果不是生物，直接删除
                entity.field_70170_p.func_72960_a(entity, (byte) 3);
                // Bytes 3 and 60 go to the world for a non-living entity; for living victims
                // simulateKillEntity sends only byte 3.
                entity.field_70170_p.func_72960_a(entity, (byte) 60);
                entity.field_70173_aa = 0;
                // The world callback runs first, then func_174812_G, with the tick counter reset
                // to 0 beforehand.
                entity.onRemovedFromWorld();
                entity.func_174812_G();
            }
            //移除燃烧效果
            entity.func_70015_d(0);
        }
    }

    /**
     * 模拟杀死生物
     *
     * @param victim       生物
     * @param damageSource 伤害源
     */
    private static void simulateKillEntity(EntityLivingBase victim, DamageSource damageSource) {
        // The source entity is used only to work out the looting level.
        Entity entity = damageSource.func_76346_g();
        //最近攻击者
        EntityLivingBase attacker = victim.func_94060_bK();
        //重置死亡动画时间
        victim.field_70725_aQ = 19;
        // Only dragons get field_70995_bG set; other victims use just the 19 set above.
        if (victim instanceof EntityDragon) {
            //如果是龙
            EntityDragon dragon = (EntityDragon) victim;
            //使得龙直接死掉
            dragon.field_70995_bG = 199;
        }

        //给予击杀者分数
        if (!victim.field_70729_aU && victim.field_70744_aE >= 0 && attacker != null) {
            // Score is given only while the victim is not yet marked dead, its field_70744_aE is 0
            // or more, and an attacker is known.
            attacker.func_191956_a(victim, victim.field_70744_aE, damageSource);
        }

        //玩家则唤醒
        if (victim instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) victim;
            // Players are woken here with no check of the sleeping state, unlike in tryKill.
            player.func_70999_a(true, true, false);
        }

        //判断是否处于死亡状态
        if (!victim.field_70729_aU) {
            // Setting the flag first means a second call skips this whole block, so score, drops
            // and the sound happen once per death.
            victim.field_70729_aU = true;
            victim.func_110142_aN().func_94549_h();
            // Kill callback, drops and sound run only when field_72995_K is false.
            if (!victim.field_70170_p.field_72995_K) {
                if (attacker != null) {
                    attacker.func_70074_a(victim);
                }
                int looting = ForgeHooks.getLootingLevel(victim, entity, damageSource);
                victim.captureDrops = true;
                // Clearing before capture makes sure only drops from this death reach the Forge
                // hook.
                victim.capturedDrops.clear();
                if (!victim.func_70631_g_() && victim.field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
                    // True whenever field_70718_bc is above 0; after tryKill it is 100, so the
                    // flag is true.
                    boolean flag = victim.field_70718_bc > 0;
                    victim.func_184610_a(flag, looting, damageSource);
                }
                // Capture is switched off before the hook so that further drops spawn as normal.
                victim.captureDrops = false;
                // The collected drops are added to the world only when ForgeHooks.onLivingDrops
                // returns false, meaning the drops event was not cancelled.
                if (!ForgeHooks.onLivingDrops(victim, damageSource, victim.capturedDrops, looting, victim.field_70718_bc > 0)) {
                    for (EntityItem item : victim.capturedDrops) {
                        victim.field_70170_p.func_72838_d(item);
                    }
                }
                makeSound(victim.func_184615_bR(), victim, victim.func_70647_i());
            }
            // Sent on every side, but only the first time the victim is marked dead.
            victim.field_70170_p.func_72960_a(victim, (byte) 3);
        }
        // Fire, absorption and health are cleared on every call, even when the block above was
        // skipped.
        victim.func_70015_d(0);
        victim.func_110149_m(0.0F);
        victim.func_70606_j(0.0F);
    }

    /**
     * 播放横扫粒子与音效
     *
     * @param world  世界
     * @param player 玩家
     */
    public static void sweepAndSound(World world, EntityPlayer player) {
        // Three sounds play at the player's eye height in the player's sound category at pitch
        // 1.0, with volumes offset by +0.2, +0.3 and -0.38 from func_70599_aP.
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, SoundEvents.field_187730_dW, player.func_184176_by(), player.func_70599_aP() + 0.2F, 1.0F);
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, SoundEvents.field_187721_dT, player.func_184176_by(), player.func_70599_aP() + 0.3F, 1.0F);
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, SoundEvents.field_187718_dS, player.func_184176_by(), player.func_70599_aP() - 0.38F, 1.0F);
        // d0 and d1 are -sin and cos of the yaw in radians; yaw 0 gives (0, 1), and yaw 90 gives
        // (-1, 0).
        double d0 = -MathHelper.func_76126_a(player.field_70177_z * ((float) Math.PI / 180F));
        double d1 = MathHelper.func_76134_b(player.field_70177_z * ((float) Math.PI / 180F));
        // Particles are spawned only through a WorldServer, so a client world gets the sounds
        // alone.
        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(EnumParticleTypes.SWEEP_ATTACK, player.field_70165_t + d0, player.field_70163_u + 0.5D, player.field_70161_v + d1, 0, d0, 0.0D, d1, 0.0D);
        }
    }
}
