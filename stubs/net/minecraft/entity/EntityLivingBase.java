// Stand-in for the game's EntityLivingBase: health, attributes, potion effects, and damage and
// death as the game joins them to Forge's events.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
    public boolean field_82175_bq;
    public EnumHand field_184622_au;
    public int field_184617_aD;
    public int field_70718_bc;
    public float field_110153_bc;
    public DamageSource field_189750_bF;
    public boolean field_70729_aU;
    public int field_70725_aQ;
    public int field_70744_aE;
    public boolean captureDrops;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<>();
    public float absorptionAmount;
    public Entity lastAttackedEntity;
    private EntityLivingBase attackingEntity;
    private float health;
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
    private final CombatTracker combatTracker = new CombatTracker();

    public EntityLivingBase(World worldIn)
    {
        super(worldIn);
        func_110147_ax();
        this.health = func_110138_aP();
    }

    protected void func_110147_ax()
    {
        registerAttribute(SharedMonsterAttributes.field_111267_a);
        registerAttribute(SharedMonsterAttributes.field_111263_d);
        registerAttribute(SharedMonsterAttributes.field_188791_g);
        registerAttribute(SharedMonsterAttributes.field_189429_h);
        registerAttribute(SharedMonsterAttributes.field_111266_c);
    }

    protected void registerAttribute(IAttribute attribute)
    {
        attributes.put(attribute, new IAttributeInstance(attribute));
    }

    public IAttributeInstance func_110148_a(IAttribute attribute)
    {
        return attributes.get(attribute);
    }

    public float func_110143_aJ()
    {
        return health;
    }

    public float func_110138_aP()
    {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
    }

    public void func_70606_j(float health)
    {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public void func_110149_m(float amount)
    {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    @Override
    public boolean func_70089_S()
    {
        return super.func_70089_S() && health > 0.0F;
    }

    public void func_70690_d(PotionEffect effect)
    {
        // This replaces any effect of the same potion, whereas the game merges the new effect into
        // an existing one and can refuse effects the entity cannot take.
        activePotions.put(effect.func_188419_a(), effect);
    }

    public PotionEffect func_184596_c(Potion potion)
    {
        return activePotions.remove(potion);
    }

    public void func_184589_d(Potion potion)
    {
        activePotions.remove(potion);
    }

    public void func_70674_bp()
    {
        activePotions.clear();
    }

    public Collection<PotionEffect> func_70651_bq()
    {
        return activePotions.values();
    }

    public void func_184609_a(EnumHand hand)
    {
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    public boolean func_70631_g_()
    {
        return false;
    }

    public CombatTracker func_110142_aN()
    {
        return combatTracker;
    }

    public EntityLivingBase func_94060_bK()
    {
        return attackingEntity;
    }

    public void func_130011_c(Entity entity)
    {
        this.lastAttackedEntity = entity;
    }

    public void func_70653_a(Entity source, float strength, double xRatio, double zRatio)
    {
    }

    public void func_191956_a(Entity killed, int scoreValue, DamageSource source)
    {
    }

    public void func_70074_a(EntityLivingBase killed)
    {
    }

    public void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
    {
    }

    public float func_70599_aP()
    {
        return 1.0F;
    }

    public float func_70647_i()
    {
        return 1.0F;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource)
    {
        return null;
    }

    public SoundEvent func_184615_bR()
    {
        return null;
    }

    protected int func_70693_a(EntityPlayer player)
    {
        return 0;
    }

    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (func_190530_aW() || field_70729_aU || health <= 0.0F)
        {
            return false;
        }
        // Inside this window the game still lets a bigger hit through but deals only its excess
        // over the last hit, whereas this stub deals the full amount.
        if (field_70172_ad > 10 && amount <= field_110153_bc)
        {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
        {
            return false;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt))
        {
            return false;
        }
        // No armour, enchantment or resistance reduction is applied here, unlike the game, which
        // reduces the hurt amount by these before absorption.
        float damage = hurt.getAmount();
        float absorbed = Math.min(absorptionAmount, damage);
        absorptionAmount -= absorbed;
        func_70606_j(health - (damage - absorbed));
        this.field_70172_ad = 20;
        this.field_110153_bc = amount;
        if (source.func_76346_g() instanceof EntityLivingBase)
        {
            attackingEntity = (EntityLivingBase) source.func_76346_g();
        }
        if (source.func_76346_g() instanceof EntityPlayer)
        {
            this.field_70718_bc = 100;
        }
        if (health <= 0.0F)
        {
            onDeath(source);
        }
        return true;
    }

    protected void onDeath(DamageSource cause)
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause)))
        {
            return;
        }
        this.field_70729_aU = true;
        if (field_70744_aE >= 0 && attackingEntity != null)
        {
            // The game also calls the kill handler of the damage's true source, which this stub
            // never does.
            attackingEntity.func_191956_a(this, field_70744_aE, cause);
        }
        captureDrops = true;
        capturedDrops.clear();
        // Looting is fixed at 0 here, whereas the game takes it from the killer through Forge and
        // drops loot only when the doMobLoot rule allows it.
        func_184610_a(field_70718_bc > 0, 0, cause);
        captureDrops = false;
        if (!ForgeHooks.onLivingDrops(this, cause, capturedDrops, 0, field_70718_bc > 0))
        {
            for (EntityItem item : capturedDrops)
            {
                field_70170_p.func_72838_d(item);
            }
        }
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
    }
}
