/*
 * Gives tameable entities a set of buffs, driven by flags and counters kept in each entity's data
 * under the keys eatenEGR, activatedAOM, TotemCount, FreeLifeCooldown, protectionAmount and hRTR.
 * A main-hand right-click with certain items sets those flags and counters, for a player and
 * target that isSameUUID accepts. The update handler counts the timers down and clamps the values
 * on each tick. The hurt, attack and death handlers read those values to shrink damage, cancel
 * attacks and cancel deaths. eatenEGR must be set before activatedAOM can be, and both must be set
 * before anything beyond the base damage cut applies.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ModBuffEvents {


	@Mod.EventBusSubscriber
	public static class BuffTameableEntity {

		/**
		 * Tests the entity against each type in turn without else, so every branch whose type
		 * matches runs; an entity of none of these types is left unchanged.
		 */
		public static void setTamed(Entity entity, EntityPlayer player) {
			if (entity instanceof EntityTameable) {
				EntityTameable tameable = (EntityTameable) entity;
				tameable.func_70903_f(true);
				tameable.func_184754_b(player.func_110124_au());
				tameable.func_70904_g(false);
			}
			if (entity instanceof AbstractHorse) {
				AbstractHorse horse = (AbstractHorse) entity;
				horse.func_110234_j(true);
				horse.func_110263_g(player);
			}
			if (entity instanceof EntityParrot) {
				EntityParrot parrot = (EntityParrot) entity;
				parrot.func_70903_f(true);
				parrot.func_193101_c(player);
				parrot.func_70904_g(false);
			}
		}
		/**
		 * Returns the negation of each type's own check, and false for an entity of neither type.
		 * In rightClickEntity, the !canTame path is the one that goes on to require isSameUUID.
		 */
		public static boolean canTame(Entity entity){
			if (entity instanceof EntityTameable) {
				EntityTameable tameable = (EntityTameable) entity;
				return !tameable.func_70909_n();
			}
			if (entity instanceof AbstractHorse) {
				AbstractHorse horse = (AbstractHorse) entity;
				return !horse.func_110248_bS();
			}
			return false;
		}
		/**
		 * Uses Objects.equals, so two null values count as a match and a single null as a
		 * mismatch; any entity that is not an EntityTameable never matches.
		 */
		public static boolean isSameUUID(Entity entity, EntityPlayer player){
			if (entity instanceof EntityTameable) {
				EntityTameable tameable = (EntityTameable) entity;
				return Objects.equals(tameable.func_184753_b(), player.func_110124_au());
			}
			return false;
		}
		/**
		 * Every handler is gated on this, and the cast of the right-clicked target to
		 * EntityLivingBase depends on this check.
		 */
		public static boolean canApplyBuff(Entity entity){
			return entity instanceof EntityTameable;
		}
		/**
		 * Cancels the death in two independent ways once both flags are set. A totem use needs
		 * FreeLifeCooldown and TotemCount both positive, while the free life needs
		 * FreeLifeCooldown at 1 or 0. Traced: cooldown 0 runs only the free life; cooldown 1 with
		 * TotemCount 2 runs both, leaving TotemCount 1 and cooldown 3601; cooldown 500 with
		 * TotemCount 0 runs neither, so the death goes ahead.
		 */
		@SubscribeEvent
		public static void onEntityDeath(LivingDeathEvent event) {
			if (canApplyBuff(event.getEntity())) {
				EntityLivingBase entity = event.getEntityLiving();

				entity.func_70674_bp();
				if (entity.getEntityData().func_74767_n("eatenEGR") && entity.getEntityData().func_74767_n("activatedAOM")) {
					if (entity.getEntityData().func_74763_f("FreeLifeCooldown") > 0 && entity.getEntityData().func_74763_f("TotemCount") > 0) {
						if (entity.field_70170_p instanceof WorldServer) {
							((WorldServer) entity.field_70170_p).func_175739_a(EnumParticleTypes.TOTEM,
									(entity.field_70165_t),
									(entity.field_70163_u + 1),
									(entity.field_70161_v),
									99, 0.5, 0.5, 0.5, 1);
							((WorldServer) entity.field_70170_p).func_73046_m().func_71187_D().func_71556_a(entity,
									"playsound minecraft:item.totem.use master @p ~ ~ ~ 0.62 1");
						}
						// Cancelling the LivingDeathEvent is what stops the death; without it the
						// calls below would act on an entity that still dies.
						event.setCanceled(true);
						entity.func_70606_j(6);
						entity.func_110149_m(8);
						entity.func_70674_bp();
						// Three effects for 30 * 60 = 1800 ticks each, with amplifiers 1, 3 and 0.
						entity.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 30 * 60, 1, false, true));
						entity.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 30 * 60, 3, false, true));
						entity.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 30 * 60, 0, false, true));
						entity.getEntityData().func_74772_a("TotemCount", entity.getEntityData().func_74763_f("TotemCount") - 1);
						// protectionAmount grows by one per totem use and stops at 13. onHurt
						// turns it into a damage factor of 2 / (protectionAmount + 2), so 13 uses
						// give 2/15.
						if( entity.getEntityData().func_74763_f("protectionAmount") < 13) entity.getEntityData().func_74772_a("protectionAmount", entity.getEntityData().func_74763_f("protectionAmount") + 1);
					}
					if (entity.getEntityData().func_74763_f("FreeLifeCooldown") <= 1) {
						event.setCanceled(true);
						entity.func_70606_j(1);
						// onEntityTicking lowers this by one per update, so after 3600 updates it
						// reads 1 and the free life is available again.
						entity.getEntityData().func_74772_a("FreeLifeCooldown", 3601);
					}
				}
			}
		}

		@SubscribeEvent
		public static void onEntityTicking(LivingEvent.LivingUpdateEvent event) {
			if (canApplyBuff(event.getEntity())) {
				EntityLivingBase entity = event.getEntityLiving();
				// These clamps run before the flags check, so they hold for every tameable entity.
				// In onHurt a protectionAmount of -1 would make the factor 2 and double the
				// damage, and -2 would divide by zero.
				if (entity.getEntityData().func_74763_f("protectionAmount") < 0)
					entity.getEntityData().func_74772_a("protectionAmount", 0);
				if (entity.getEntityData().func_74763_f("TotemCount") < 0)
					entity.getEntityData().func_74772_a("TotemCount", 0);
				// hRTR counts down from the 20 that onHurt stores. Because the decrement runs
				// before the cap, a value above 21 still drops straight to 20 in one update.
				if (entity.getEntityData().func_74763_f("hRTR") > 0)
					entity.getEntityData().func_74772_a("hRTR", entity.getEntityData().func_74763_f("hRTR") - 1);
				if (entity.getEntityData().func_74763_f("hRTR") > 20)
					entity.getEntityData().func_74772_a("hRTR", 20);
				if (entity.getEntityData().func_74767_n("eatenEGR") && entity.getEntityData().func_74767_n("activatedAOM")) {
					if (entity.field_70173_aa % 20 == 0 && entity.func_110143_aJ() > 1 && entity.func_70089_S()) {
						entity.func_70606_j(entity.func_110143_aJ() + 1);
					}
					// Each attribute check first skips an entity that lacks the attribute (null),
					// then raises a base below the floor up to it and leaves higher values alone.
					// The floors are 80, 10, 20, 20 and, for horses only, 0.45. Since this runs on
					// every update, a base lowered elsewhere is restored on the next one.
					if (entity.func_110148_a(SharedMonsterAttributes.field_111267_a) != null && Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 80)
						Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(80);
					if (entity.func_110148_a(SharedMonsterAttributes.field_111264_e) != null && Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 10.0D)
						Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(10);
					if (entity.func_110148_a(SharedMonsterAttributes.field_188791_g) != null && Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 20)
						Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20);
					if (entity.func_110148_a(SharedMonsterAttributes.field_189429_h) != null && Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 20)
						Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20);
					if (entity instanceof AbstractHorse && entity.func_110148_a(SharedMonsterAttributes.field_111263_d) != null&& Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111125_b() < 0.45D)
						Objects.requireNonNull(entity.func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.45D);
				}
				// FreeLifeCooldown counts down outside the flags check, so it keeps running before
				// both flags are set, and it stops at 0.
				if (entity.getEntityData().func_74763_f("FreeLifeCooldown") > 0)
					entity.getEntityData().func_74772_a("FreeLifeCooldown", entity.getEntityData().func_74763_f("FreeLifeCooldown") - 1);
			}
		}

		@SubscribeEvent
		public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
			EntityPlayer player = event.getEntityPlayer();
			// The event comes once for each hand; only the main hand's is taken.
			if (event.getHand() == EnumHand.MAIN_HAND && canApplyBuff(event.getTarget())) {
				EntityLivingBase target = (EntityLivingBase) event.getTarget();
				// The three item branches are separate ifs that each test the held item again.
				// Each consumes one item unless player.func_184812_l_() is true.
				if (player.func_184614_ca().func_77973_b() == ModItems.ROKAKAKA_ENCHANTED_GOLDEN) {
					if (target.func_110143_aJ() + 0.1 < target.func_110138_aP()) {
						if (player.field_70170_p instanceof WorldServer) {
							((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
									(target.field_70165_t),
									(target.field_70163_u + 0.5),
									(target.field_70161_v),
									3, 0.5, 0, 0.5, 3);
							((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
									(target.field_70165_t),
									(target.field_70163_u + 0.5),
									(target.field_70161_v),
									3, 0.5, 0, 0.5, 3);
							((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
									(target.field_70165_t),
									(target.field_70163_u + 0.5),
									(target.field_70161_v),
									3, 0.5, 0, 0.5, 3);
						}
					}
					// Eight effects, each for 30 * 400 = 12000 ticks. They reach any tameable
					// target, before the ownership checks below.
					target.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 30 * 400, 127, false, true));
					target.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 30 * 400, 3, false, true));
					target.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 30 * 400, 2, false, true));
					target.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 30 * 400, 1, false, true));
					target.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 30 * 400, 2, false, true));
					target.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 30 * 400, 0, false, true));
					target.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 30 * 400, 1, false, true));
					target.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 30 * 400, 0, false, true));
					player.field_70170_p.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187537_bA, SoundCategory.NEUTRAL, 0.62f, 1);
					if (!player.func_184812_l_()) {
						player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
					}
					// A target that canTame rejects is marked eatenEGR only when the player has
					// isUltimateLifeForm set and isSameUUID matches. The sound plays only the
					// first time, because the flag is read before it is set. A target that canTame
					// accepts is tamed to the player instead and is not marked on that click.
					if (!canTame(target)) {
						if (player.getEntityData().func_74767_n("isUltimateLifeForm"))
							if (isSameUUID(target, player)) {
								if (!target.getEntityData().func_74767_n("eatenEGR")) {
									if (player.field_70170_p instanceof WorldServer)
										player.field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187942_hp, SoundCategory.NEUTRAL, 0.62f, 1);
								}
								target.getEntityData().func_74757_a("eatenEGR", true);
							}
					} else {
						if (canTame(target)) {
							setTamed(target, player);
							if (player.field_70170_p instanceof WorldServer) {
								((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
										(target.field_70165_t),
										(target.field_70163_u + target.func_70047_e()),
										(target.field_70161_v),
										3, 0.5, 0, 0.5, 3);
								((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
										(target.field_70165_t),
										(target.field_70163_u + target.func_70047_e()),
										(target.field_70161_v),
										3, 0.5, 0, 0.5, 3);
								((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.HEART,
										(target.field_70165_t),
										(target.field_70163_u + target.func_70047_e()),
										(target.field_70161_v),
										3, 0.5, 0, 0.5, 3);
							}
						}
					}
				}
				// This branch needs eatenEGR from the branch above, so activatedAOM can only
				// follow it. The ingot is used up and the smoke shown only while activatedAOM is
				// still unset; setting it again on later clicks costs nothing.
				if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_INGOT && player.getEntityData().func_74767_n("isUltimateLifeForm") && target.getEntityData().func_74767_n("eatenEGR")) {

					if (!canTame(target) && isSameUUID(target, player)) {
						if (!target.getEntityData().func_74767_n("activatedAOM")) {
							if (player.field_70170_p instanceof WorldServer) {
								WorldServer world = ((WorldServer) player.field_70170_p);
								world.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187849_gA, SoundCategory.NEUTRAL, 0.62f, 1);
								world.func_175739_a(EnumParticleTypes.SMOKE_LARGE,
										(target.field_70165_t),
										(target.field_70163_u + target.func_70047_e()),
										(target.field_70161_v),
										3, 0.5, 0, 0.5, 3);
								world.func_175739_a(EnumParticleTypes.SMOKE_LARGE,
										(target.field_70165_t),
										(target.field_70163_u + target.func_70047_e()),
										(target.field_70161_v),
										3, 0.5, 0, 0.5, 3);
								world.func_175739_a(EnumParticleTypes.SMOKE_LARGE,
										(target.field_70165_t),
										(target.field_70163_u + target.func_70047_e()),
										(target.field_70161_v),
										3, 0.5, 0, 0.5, 3);
							}
							if (!player.func_184812_l_()) {
								player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
							}
						}
						target.getEntityData().func_74757_a("activatedAOM", true);
					}
				}
				// With FreeLifeCooldown above 0, a click resets it to 0, which makes
				// onEntityDeath's free life available at once. Only at 0 does a click add a totem
				// instead.
				if (player.func_184614_ca().func_77973_b() == Items.field_190929_cY && target.getEntityData().func_74767_n("eatenEGR") && target.getEntityData().func_74767_n("activatedAOM")) {
					if (!canTame(target) && isSameUUID(target, player)) {
						if (target.getEntityData().func_74763_f("FreeLifeCooldown") > 0) {
							target.getEntityData().func_74772_a("FreeLifeCooldown", 0);
							if (player.field_70170_p instanceof WorldServer) {
								WorldServer world = ((WorldServer) player.field_70170_p);
								world.func_184133_a(null, target.func_180425_c(), SoundEvents.field_193777_bb, SoundCategory.NEUTRAL, 1.62f, 1);
							}
							if (!player.func_184812_l_()) {
								player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
							}
						} else {
							// When player.func_184812_l_() is false, TotemCount stops at 5: at 4 a
							// click raises it to 5, and at 5 nothing happens and no item is used.
							// When it is true, each click adds one with no cap.
							if (player.func_184812_l_() || target.getEntityData().func_74763_f("TotemCount") < 5) {
								if (player.field_70170_p instanceof WorldServer) {
									WorldServer world = ((WorldServer) player.field_70170_p);
									world.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187802_ec, SoundCategory.NEUTRAL, 0.62f, 1);
									world.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY,
											(target.field_70165_t),
											(target.field_70163_u + target.func_70047_e()),
											(target.field_70161_v),
											3, 0.5, 0, 0.5, 3);
									world.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY,
											(target.field_70165_t),
											(target.field_70163_u + target.func_70047_e()),
											(target.field_70161_v),
											3, 0.5, 0, 0.5, 3);
									world.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY,
											(target.field_70165_t),
											(target.field_70163_u + target.func_70047_e()),
											(target.field_70161_v),
											3, 0.5, 0, 0.5, 3);
								}

								if (!player.func_184812_l_()) {
									player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
									if (target.getEntityData().func_74763_f("TotemCount") < 5)
										target.getEntityData().func_74772_a("TotemCount", target.getEntityData().func_74763_f("TotemCount") + 1);
								} else {
									target.getEntityData().func_74772_a("TotemCount", target.getEntityData().func_74763_f("TotemCount") + 1);
								}
							}
						}
					}
				}
			}

		}


		@SubscribeEvent
		public static void onHurt(LivingHurtEvent event) {
			if (canApplyBuff(event.getEntity())) {
				EntityLivingBase entity = event.getEntityLiving();

				// Damage is capped at 1024 first, then scaled by 0.95 for every tameable entity.
				// With both flags set it is scaled again by 0.73 and by 1 - p / (p + 2), where p
				// is protectionAmount. Example: 100 damage with p = 2 gives 95, then 69.35, then
				// 34.675; with p = 0 the last factor is 1.
				if (event.getAmount() > 1024)
					event.setAmount(1024);
				event.setAmount(event.getAmount() * 0.95F);
				if (entity.getEntityData().func_74767_n("eatenEGR") && entity.getEntityData().func_74767_n("activatedAOM")) {
					event.setAmount(event.getAmount() * 0.73F);
					event.setAmount((float) (event.getAmount() * (1 - (float) event.getEntity().getEntityData().func_74763_f("protectionAmount") / (event.getEntity().getEntityData().func_74763_f("protectionAmount") + 2))));
				}
				// Storing 20 on every hurt, whatever the flags, restarts the window that onDamage
				// uses to cancel attacks.
				entity.getEntityData().func_74772_a("hRTR", 20);
			}
		}

		@SubscribeEvent
		public static void onDamage(LivingAttackEvent event) {
			if (canApplyBuff(event.getEntity())) {
				EntityLivingBase entity = event.getEntityLiving();
				// Cancels attacks while hRTR is above 10. onHurt stores 20 and each update lowers
				// it by one, so with both flags set, attacks are cancelled for about ten updates
				// after each hurt, until hRTR reaches 10.
				if (entity.getEntityData().func_74767_n("eatenEGR") && entity.getEntityData().func_74767_n("activatedAOM"))
					if (entity.getEntityData().func_74763_f("hRTR") - 10 > 0)
						event.setCanceled(true);

			}
		}


	}
}
