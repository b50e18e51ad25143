/*
 * Grants and maintains three player forms that are recorded as boolean keys in each player's
 * persistent entity data: "isVampire", "isUltimateLifeForm" and "isAdvancedGoldenSpinUser". The
 * per-tick handlers read those keys to raise attribute floors, apply short potion effects, and
 * manage flight, sunlight burning and air. The hurt handlers feed the shared "recentlyHit",
 * "idleTicks" and "ticksSinceCombat" long/boolean entries that the tick handler uses to time
 * regeneration. The clone handler copies the keys and stats onto the respawned player, while the
 * fall and drop handlers cancel fall damage and add the mod's loot.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ModJoJoEvents
{
    /**
     * Registered on the event bus through the annotation, so only the static methods marked with
     * SubscribeEvent receive events, with no instance ever created; the helper predicates below
     * are plain static calls shared by those handlers.
     */
    @Mod.EventBusSubscriber
    public static class JoJoReference
    {
    	
        @SubscribeEvent
        public static void onPlayerCloned(PlayerEvent.Clone ev)
        {
        	// Runs when a player object is replaced, either on respawn or on returning from the
        	// End, so the new player starts without the form keys until they are copied here from
        	// the original.
        	if (ev.getOriginal().getEntityData().func_74767_n("isVampire"))
        	{
        		ev.getEntityPlayer().getEntityData().func_74757_a("isVampire", true);
        		
        		// The vampire stats are applied only when the player is not also an ultimate life
        		// form, because the block below sets higher floors for that form.
        		if (!ev.getOriginal().getEntityData().func_74767_n("isUltimateLifeForm"))
        		{
        			// Each attribute check only raises the base value to a floor and never lowers
        			// it, so a player whose base max health is already 40 keeps 40; the floors
        			// here are 30 health, 10 attack, 0.3 speed, 4 armor and 5 toughness.
        			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 30D)
        			{
        				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(30D);
        			}
        			
        			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 10D)
        			{
        				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(10D);
        			}
        			
        			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.3D)
        			{
        				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.3D);
        			}
        			
        			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 4D)
        			{
        				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(4D);
        			}
        			
        			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 5D)
        			{
        				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(5D);
        			}			
        			// Only a real death empties the food bar of a vampire; a clone caused by
        			// leaving the End keeps whatever food the new player already has.
        			if (ev.isWasDeath())
	        			{
	        				ev.getEntityPlayer().func_71024_bL().func_75114_a(0);
	        			}
        		}
        	}
        	
        	// Checked independently of the vampire block, so a player carrying both keys gets both
        	// copied, but only these higher floors, since the vampire floors were skipped.
        	if (ev.getOriginal().getEntityData().func_74767_n("isUltimateLifeForm"))
        	{
        		ev.getEntityPlayer().getEntityData().func_74757_a("isUltimateLifeForm", true);
        		
        		if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 60D)
    			{
    				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(60D);
    			}
    			
    			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 62D)
    			{
    				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(62D);
    			}
    			
    			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.62D)
    			{
    				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.62D);
    			}
    			
    			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 20D)
    			{
    				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20D);
    			}
    			
    			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 20D)
    			{
    				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
    			}
    			
    			// A negative exhaustion value is passed so that the new player starts with
    			// exhaustion reduced rather than increased.
    			ev.getEntityPlayer().func_71024_bL().func_75113_a(-20.0F);
    			
    			if (ev.isWasDeath())
    			{
    				// After death the food level is reset to full (20), and saturation is carried
    				// over only within limits.
    				ev.getEntityPlayer().func_71024_bL().func_75114_a(20);
    				
    				// Saturation is copied only when strictly between 6 and 20; for example 12.5
    				// becomes 12.5, while a value of 4 leaves the new player's own saturation
    				// untouched.
    				if (ev.getOriginal().func_71024_bL().func_75115_e() > 6.0F && ev.getOriginal().func_71024_bL().func_75115_e() < 20.0F)
        			{
        				ev.getEntityPlayer().func_71024_bL().func_75119_b(ev.getOriginal().func_71024_bL().func_75115_e());
        			}
        			
        			// Saturation at or above 20 is capped, so an original value of 25 gives the
        			// new player exactly 20.
        			if (ev.getOriginal().func_71024_bL().func_75115_e() >= 20.0F)
        			{
        				ev.getEntityPlayer().func_71024_bL().func_75119_b(20.0F);
        			}
    			}
        	}
        	
        	// The spin-user key is copied without regard to the other two forms, and its floors
        	// (24 health, 3 attack) are lower than both of theirs, so with another form present
        	// they change nothing.
        	if (ev.getOriginal().getEntityData().func_74767_n("isAdvancedGoldenSpinUser"))
        	{
        		ev.getEntityPlayer().getEntityData().func_74757_a("isAdvancedGoldenSpinUser", true);
        		
        		if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 24D)
    			{
    				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(24D);
    			}
    			
    			if (Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 3D)
    			{
    				Objects.requireNonNull(ev.getEntityPlayer().func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(3D);
    			}
        	}
        }
        
        // true when it is day, the player is in bright light under open sky and wears no helmet
        public static boolean shouldBurn(final EntityPlayer player)
        {
            boolean toReturn = true;

            // The checks run in order and the first failing one decides the result: night, then
            // brightness below 0.5, then no open sky at eye level, then a non-empty head slot. The
            // sky is tested at the block the eyes are in; for a player at y 64 with eye height
            // 1.62 the cast gives (int)65.62, which is y 65. Index 3 of the armor inventory is the
            // head slot, which is why any helmet prevents burning.
            if (!player.field_70170_p.func_72935_r())
            {
                toReturn = false;
            }
            else if (player.func_70013_c() < 0.5)
            {
                toReturn = false;
            }
            else if (!player.field_70170_p.func_175678_i(new BlockPos(player.func_180425_c().func_177958_n(), (int) (player.func_180425_c().func_177956_o() + player.func_70047_e()), player.func_180425_c().func_177952_p())))
            {
                toReturn = false;
            }
            else if (!player.field_71071_by.field_70460_b.get(3).func_190926_b())
            {
                toReturn = false;
            }

            return toReturn;
        }
        
        /** checks if player has nbt listed for corresponding form */
        public static boolean isVampire(final EntityPlayer player)
        {
        	return player.getEntityData().func_74767_n("isVampire");
        }
        /**
         * Like isVampire, these read the boolean key directly, so a player who never had the key
         * returns false.
         */
        public static boolean isUltimateLifeForm(final EntityPlayer player)
        {
        	return player.getEntityData().func_74767_n("isUltimateLifeForm");
        }
        public static boolean isAdvancedGoldenSpinUser(final EntityPlayer player)
        {
        	return player.getEntityData().func_74767_n("isAdvancedGoldenSpinUser");
        }
        
        /**
         * Runs at highest priority on every living entity's update, then narrows to players; the
         * flight changes run only on the server, which sends the new abilities to the client.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void specialULFHandler(final LivingEvent.LivingUpdateEvent event)
        {
            if (event.getEntity() instanceof EntityPlayer)
            {
                final EntityPlayer player = (EntityPlayer) event.getEntity();
            	final boolean kars = isUltimateLifeForm(player);
            	// The "givenFlight" flag is read before this tick's changes, so the removal branch
            	// below acts on the value left by the previous tick.
            	final boolean ulfFlight = player.getEntityData().func_74767_n("givenFlight");
            	if (!player.field_70170_p.field_72995_K)
            	{
	            	if (kars) 
	            	{
	            		// Flight permission is set and sent to the client again on every tick, so
	            		// it is restored even if something else clears it.
	            		player.field_71075_bZ.field_75101_c = true;
	            		player.func_71016_p();
	            		// Sleeping players get their sleep timer raised to almost full
	            		if (player.func_70608_bn() && player.field_71076_b < 98) 
	            		{
	            			player.field_71076_b = 98;
	            	    }
	            		// Sets a lower bound for the swing timer on every tick; any value already
	            		// above 3 is left alone.
	            		final int minValue = 3;
	            		// Keeps the swing timer at least at this value
	            		if (player.field_184617_aD < minValue) 
	            		{
	            	        player.field_184617_aD = minValue;
	            	    }
	                	// Marking the flag lets the next branch know, on a later tick, that flight
	                	// came from this form and must be taken away once the form is gone.
	                	player.getEntityData().func_74757_a("givenFlight", true);
	            	}
	            	// True only on the first tick after the form was lost while the flag was still
	            	// set, so flight is revoked once rather than every tick.
	            	if (ulfFlight && !kars)
	            	{
	            		// Creative and spectator players keep their own flight, but the flag is
	            		// still cleared below so this branch does not run again.
	            		if (!player.func_184812_l_() && !player.func_175149_v())
	            		{
	                		player.field_71075_bZ.field_75100_b = false;
	                		player.field_71075_bZ.field_75101_c = false;
	                		player.func_71016_p();
	            		}
	                	player.getEntityData().func_74757_a("givenFlight", false);
	            	}
            	}
            }    
        }
        
		@SubscribeEvent()
        public static void onPlayerHurt(LivingHurtEvent event)
        {
            // Holding the ring item in the main hand zeroes the damage and cancels the event, so
            // the player takes no damage from this hit.
            if (event.getEntity() instanceof EntityPlayer)
            {
                final EntityPlayer player = (EntityPlayer) event.getEntity();

        		if (player.func_184614_ca().func_77973_b() == ModItems.RING_POWER_SOURCE) 
        		{
        			event.setAmount(0.0F);
					event.setCanceled(true);
        		}
                
                // These resets run on every hurt event for a player, even a cancelled one, so
                // taking any hit clears the combat flag and restarts both counters that the tick
                // handler uses to time regeneration.
                player.getEntityData().func_74757_a("recentlyHit", false);
                player.getEntityData().func_74772_a("idleTicks", 0L);
                player.getEntityData().func_74772_a("ticksSinceCombat", 0L);
            }
        }
        
        @SubscribeEvent
        public static void onEntityHurt(LivingHurtEvent event)
        {
            // Shares the LivingHurtEvent with onPlayerHurt at the same priority, so when one
            // player hits another both handlers run on the same event.
            if (event.getEntity() instanceof EntityLivingBase)
            {
                EntityLivingBase entity = event.getEntityLiving();
                // Only the immediate damage source is checked, so a hit delivered through another
                // entity, such as a projectile, does not count as the player's own strike here.
                if (event.getSource().func_76364_f() instanceof EntityPlayer)
                {
                    final EntityPlayer player = (EntityPlayer) event.getSource().func_76364_f();
                    player.getEntityData().func_74757_a("recentlyHit", true);
                    final boolean kars = isUltimateLifeForm(player);
                    final boolean dio = isVampire(player);
                    
                    // The healing and feeding below happen only for bare-handed hits.
                    if (player.func_184614_ca().func_190926_b())
                    {
                        if (kars)
                        {
                        	// Above 1 health, each bare-handed hit by an ultimate life form heals
                        	// 10, adds 7 food and raises saturation by 20; a player at 1 health or
                        	// below gets nothing from the hit.
                        	if (player.func_110143_aJ() > 1.0f)
                        	{
	                            player.func_70606_j(player.func_110143_aJ() + 10.0f);
	                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 7);
	                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20.0F);
	                            player.getEntityData().func_74772_a("idleTicks", 0L);
                        	}
                        }
                        // A player with both forms runs this block too, so hitting an animal or
                        // villager adds the vampire bonus on top of the one above.
                        if (dio)
                        {
                        	if (player.func_110143_aJ() > 1.0f)
                        	{
		                        // Only animals and villagers feed a vampire, with 3 health, 3 food
		                        // and 20 saturation, while the idle counter below is reset for any
		                        // bare-handed hit while above 1 health.
		                        if (entity instanceof EntityAnimal || entity instanceof EntityVillager)
		                        {
		                            player.func_70606_j(player.func_110143_aJ() + 3.0f);
		                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 3);
		                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20.0F);                        	
		                        }
	                            player.getEntityData().func_74772_a("idleTicks", 0L);
                        	}
                        }
                    }
                }
            }
        }
        
		@SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerCapabilitiesUpdate(TickEvent.PlayerTickEvent event)
        {
            final EntityPlayer player = event.player;
            
            // The null test comes after the player was already read into a local; the form checks
            // below only use that local inside the test.
            if (event.player != null)
            {
	            final boolean dio = isVampire(player);
	    		final boolean kars = isUltimateLifeForm(player);
	    		final boolean gyro = isAdvancedGoldenSpinUser(player);
	    		/** Ultimate Life Form */
	    		if (kars) 
	            {
	            	
	            	// Each form block adds one to "idleTicks", so a player with several forms
	            	// advances it once per form on each call.
	            	player.getEntityData().func_74772_a("idleTicks", player.getEntityData().func_74763_f("idleTicks") + 1L);
	            	
	            	if (player.getEntityData().func_74767_n("recentlyHit"))
	            	{
	            		// Counts up only while the "recentlyHit" flag is set by a player's strike,
	            		// and onPlayerHurt sets it back to 0 when the player takes damage, so it
	            		// measures time spent dealing damage without being hurt.
	            		player.getEntityData().func_74772_a("ticksSinceCombat", player.getEntityData().func_74763_f("ticksSinceCombat") + 1L);
	            	}
	            	
	            	// Same raise-only floors as the clone handler, reapplied on every tick so that
	            	// lowering the base values elsewhere is undone on the next tick.
	            	if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 60D)
	            	{
	            		Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(60D);
	            	}
	            	
	            	if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 62D)
	            	{
	            		Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(62D);
	            	}
	            	
	            	if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.62D)
	            	{
	            		Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.62D);
	            	}
	            	
	            	if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 20D)
	            	{
	            		Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(20D);
	            	}
	            	
	            	if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 20D)
	            	{
	            		Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(20D);
	            	}
	            	
	            	// Past 200 counted ticks of combat without being hurt, regeneration II is
	            	// applied for 150 ticks; the idle check below can also apply regeneration I.
	            	if (player.getEntityData().func_74763_f("ticksSinceCombat") > 200L)
	            	{
	            		player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 150, 1, false, false));
	                	
	            	}
	            	if (player.getEntityData().func_74763_f("idleTicks") > 200L)
	            	{
	            		player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, false, false));
	            	}
	            	
	            	// Resistance, Speed, Jump Boost, Haste and Night Vision
	            	player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 5, 3, false, false));
	            	player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 5, 2, false, false));
	            	player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 5, 1, false, false));
	            	player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 5, 2, false, false));
	            	player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0, false, false));
	            	// Fire is cleared and air refilled to 300 on every tick, and every tenth tick
	            	// of the player's age (for example ticks 10, 20, 30) grants a one-tick instant
	            	// health.
	            	player.func_70015_d(0);
	            	player.func_70050_g(300);
	            	if (player.field_70173_aa % 10 == 0)
	            	{
	                	player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 1, 0, false, false));
	            	}
	            } 
	            /** JoJo Vampire */
	            if (dio)
	            {
	            	player.getEntityData().func_74772_a("idleTicks", player.getEntityData().func_74763_f("idleTicks") + 1L);
	    	    			// A vampire who is also an ultimate life form gets only the idle count
	    	    			// here; the hunger, sunlight and stat rules below are skipped.
	    	    			if (!kars)
	    					{
	    						// Hunger is reapplied each tick at a high amplifier for 200 ticks,
	    						// which drains the food bar that the branch below relies on.
	    						player.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 200, 27));
	    						// In sunlight the form's beneficial effects are stripped, and the
	    						// player is set on fire for 8 seconds on the server side only.
	    						if (shouldBurn(player))
	    						{
	    							player.func_184596_c(MobEffects.field_76428_l);
	    				            player.func_184596_c(MobEffects.field_76422_e);
	    				            player.func_184596_c(MobEffects.field_76439_r);
	    				            player.func_184596_c(MobEffects.field_76429_m);
	    				            player.func_184596_c(MobEffects.field_76430_j);
	    				            if(!player.field_70170_p.field_72995_K)
	    		                    {
	    				                player.func_70015_d(8);
	    		                    }
	    						}
	    						// The sunlight test is made again instead of using an else, so the
	    						// light and sky conditions are read a second time on the same
	    						// tick.
	    						if (!shouldBurn(player))
	    						{
	    						
					    				// A food level of 7 or more keeps the vampire strong;
					    				// below that the else branch strips the buffs and lowers
					    				// the stats.
					    				if (player.func_71024_bL().func_75116_a() >= 7)
					    				{
					    					if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 30D)
					    					{
					    						Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(30D);
					    					}
					    					
					    					if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 10D)
					    					{
					    						Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(10D);
					    					}
					    					
					    					if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111125_b() < 0.3D)
					    					{
					    						Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111266_c)).func_111128_a(0.3D);
					    					}
					    					
					    					if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() < 4D)
					    					{
					    						Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(4D);
					    					}
					    					
					    					if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() < 5D)
					    					{
					    						Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(5D);
					    					}
					    					
					    			    	// Idle regeneration starts after more than 300 counted
					    			    	// ticks, later than the ultimate life form's 200.
					    			    	if (player.getEntityData().func_74763_f("idleTicks") > 300L)
					    			    	{
					    			    		player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, false, false));
					    			    	}
					    			    	
					    			    	// Resistance, Speed, Jump Boost, Haste and Night Vision
					    			    	
					    			    	player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 5, 1, false, false));
					    			    	player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 5, 1, false, false));
					    			    	player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 5, 0, false, false));
					    			    	player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 200, 1, false, false));
					    			    	player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0, false, false));
					    				}
					    				else
					    				{
					    					// Starving removes the buffs, including speed, and
					    					// caps max health at 20, attack at 2, and armor and
					    					// toughness at 0; unlike elsewhere these checks lower
					    					// values and never raise them.
					    					player.func_184596_c(MobEffects.field_76428_l);
					    		            player.func_184596_c(MobEffects.field_76422_e);
					    		            player.func_184596_c(MobEffects.field_76439_r);
					    		            player.func_184596_c(MobEffects.field_76429_m);
					    		            player.func_184596_c(MobEffects.field_76430_j);
					    		            player.func_184596_c(MobEffects.field_76424_c);
		
					    		            if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() > 20D)
					    		            {
					    		            	Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(20D);
					    		            }
					    		            if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() > 2D)
					    		            {
					    		            	Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(2D);
					    		            }
					    		            if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111125_b() > 0D)
					    		            {
					    		            	Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_188791_g)).func_111128_a(0.0D);
					    		            }
					    		            if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111125_b() > 0D)
					    		            {
					    		            	Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_189429_h)).func_111128_a(0.0D);
					    		            }
					    				}
	    						}
					            // Air is kept at 900 only while out of water, so a vampire in
					            // water loses air as usual.
					            if (!player.func_70090_H())
					            {
					                player.func_70050_g(900);
					            }
	    					}
	            }
	            /** Advanced Spin */
	            if (gyro)
	            {
	            	player.getEntityData().func_74772_a("idleTicks", player.getEntityData().func_74763_f("idleTicks") + 1L);
	    			// The spin bonuses apply only when the player has neither other form, since
	    			// both of those already set higher floors.
	    			if (!kars && !dio)
					{
		    			if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111125_b() < 24D)
		    			{
		    				Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(24D);
		    			}
		    			
		    			if (Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111125_b() < 3D)
		    			{
		    				Objects.requireNonNull(player.func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(3D);
		    			}
		    			
		    			// The buffs depend on current health: at 5 or more they are applied, and
		    			// below 5 regeneration, haste and night vision are removed instead.
		    			if (player.func_110143_aJ() >= 5.0F)
		    			{
		    		    	// Idle regeneration starts after more than 350 counted ticks, the
		    		    	// longest threshold of the three forms.
		    		    	if (player.getEntityData().func_74763_f("idleTicks") > 350L)
		    		    	{
		    		    		player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, false, false));
		    		    	}
		    		    	
	                    	// Resistance, Speed and Haste
	                    	player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 5, 0, false, false));
	                    	player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 5, 1, false, false));
	                    	player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 5, 1, false, false));
		    			}
		    			else
		    			{
		    				player.func_184596_c(MobEffects.field_76428_l);
		    	            player.func_184596_c(MobEffects.field_76422_e);
		    	            player.func_184596_c(MobEffects.field_76439_r);
		    			}					}
	            }
            }
        }
		
		@SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerFall(LivingFallEvent event)
        {
            Entity entity = event.getEntity();
            if (entity instanceof EntityPlayer)
            {
            	final EntityPlayer player = (EntityPlayer) event.getEntity();
        		final boolean kars = isUltimateLifeForm(player);
        		final boolean dio = isVampire(player);
        		
        		// Both forms are fully immune to falling: the event is cancelled, its distance and
        		// damage multiplier are zeroed, and the player's accumulated fall distance is
        		// cleared so it does not carry into the next landing.
        		if (kars || dio)
        		{
	        		event.setCanceled(true);
	        		event.setDistance(0.0F);
	        		event.setDamageMultiplier(0.0F);
	        		player.field_70143_R = 0.0F;
        		}
            }
        }
		
		@SubscribeEvent
		public static void onLivingDrops(LivingDropsEvent event )
		{
			// Blood droplets drop only when the true source of the killing damage is a player and
			// the wolf or villager was recently hit, which is the flag set when a player hurt it.
			if ((event.getSource().func_76346_g() instanceof EntityPlayer) && ((event.isRecentlyHit() && event.getEntity() instanceof EntityWolf) || (event.isRecentlyHit() && event.getEntity() instanceof EntityVillager)))
			{
			       // When the mob loot game rule is off the handler returns at once, which also
			       // skips the zombie drops below.
			       if (!(event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot"))) return;
					final EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v, new ItemStack(ModItems.BLOOD_DROPLET, 1));
			        itemEntity.func_174869_p();
			        event.getDrops().add(itemEntity);
			}
			if (event.getEntity() instanceof EntityZombie)
			{
			       if (!(event.getEntity().field_70170_p.func_82736_K().func_82766_b("doMobLoot"))) return;
			       // The random value lies in [0, 10) and is rounded to 0 through 10; it passes
			       // when below 3.5, so the drop chance is 35 percent.
			       if (Math.round(Math.random() * 10) <=3 )
			       {
						final EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v, new ItemStack(ModItems.ROKAKAKA, 1));
				        itemEntity.func_174869_p();
				        event.getDrops().add(itemEntity);
			       }
			       // Passes only when the scaled value is below 4.5 out of 10000, a 0.045 percent
			       // chance, and only when it fails do the two 2.5 percent rolls in the else
			       // branch happen.
			       if (Math.round(Math.random() * 10000) <=4 )
			       {
						final EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v, new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA, 1));
				        itemEntity.func_174869_p();
				        event.getDrops().add(itemEntity);
			       }
			       else
			       {
				       // Each of these rolls is independent and passes when the value is below 2.5
				       // out of 100, so a zombie can drop both items from one death.
				       if (Math.round(Math.random() * 100) <=2 )
				       {
							final EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v, new ItemStack(ModItems.STONE_MASK, 1));
					        itemEntity.func_174869_p();
					        event.getDrops().add(itemEntity);
				       }
				       if (Math.round(Math.random() * 100) <=2 )
				       {
							final EntityItem itemEntity = new EntityItem(event.getEntity().field_70170_p, event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v, new ItemStack(ModItems.FLAWLESS_AJA, 1));
					        itemEntity.func_174869_p();
					        event.getDrops().add(itemEntity);
				       }
			       }
			}
		}
    }
}
