// Stand-in for the game's Entity: position, size, world, timers, flags and its own data compound.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity
{
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70143_R;
    public float field_70138_W = 0.6F;
    public int field_70172_ad;
    public int field_70173_aa;
    public float width = 0.6F;
    public float height = 1.8F;
    public String customName = "";
    public boolean alwaysRenderNameTag;
    public boolean isDead;
    public boolean invisible;
    public int fireSeconds;
    public int air = 300;
    public boolean inWater;
    private boolean invulnerable;
    private final UUID uniqueID = UUID.randomUUID();
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World worldIn)
    {
        this.field_70170_p = worldIn;
    }

    public NBTTagCompound getEntityData()
    {
        return entityData;
    }

    public UUID func_110124_au()
    {
        return uniqueID;
    }

    public void func_70105_a(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public void func_70107_b(double x, double y, double z)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    /**
     * This always moves the entity and returns true, unlike the game, which looks for ground below
     * the target, rejects spots with collisions and then returns false.
     */
    public boolean func_184595_k(double x, double y, double z)
    {
        func_70107_b(x, y, z);
        return true;
    }

    public AxisAlignedBB func_174813_aQ()
    {
        double half = width / 2.0D;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half, field_70165_t + half, field_70163_u + height, field_70161_v + half);
    }

    public BlockPos func_180425_c()
    {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public float func_70047_e()
    {
        return height * 0.85F;
    }

    public double func_70068_e(Entity other)
    {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other)
    {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public float func_70013_c()
    {
        // This reads one brightness for the whole world, whereas the game reads the light level at
        // the entity's position.
        return field_70170_p.brightness;
    }

    public boolean func_70090_H()
    {
        return inWater;
    }

    public void func_70050_g(int air)
    {
        this.air = air;
    }

    public void func_70015_d(int seconds)
    {
        // This stores the seconds as given, whereas the game converts them to ticks and lets fire
        // protection shorten them for living entities.
        this.fireSeconds = seconds;
    }

    public boolean func_190530_aW()
    {
        return invulnerable;
    }

    public void func_184224_h(boolean isInvulnerable)
    {
        this.invulnerable = isInvulnerable;
    }

    public void func_82142_c(boolean invisible)
    {
        this.invisible = invisible;
    }

    public void func_96094_a(String name)
    {
        this.customName = name;
    }

    public void func_174805_g(boolean alwaysRenderNameTag)
    {
        this.alwaysRenderNameTag = alwaysRenderNameTag;
    }

    public boolean func_70089_S()
    {
        return !isDead;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

    public void func_70057_ab()
    {
    }

    public void onRemovedFromWorld()
    {
    }

    /**
     * This removes the entity from both world lists at once, unlike the game, which only marks it
     * dead and leaves the removal to the world's update loop.
     */
    public void func_174812_G()
    {
        this.isDead = true;
        field_70170_p.loadedEntities.remove(this);
        field_70170_p.field_73010_i.remove(this);
    }

    public SoundCategory func_184176_by()
    {
        return SoundCategory.NEUTRAL;
    }

    public void func_184185_a(SoundEvent soundIn, float volume, float pitch)
    {
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, soundIn, func_184176_by(), volume, pitch);
    }

    public void func_184178_b(EntityPlayerMP player)
    {
    }

    public void func_184203_c(EntityPlayerMP player)
    {
    }

    public boolean func_184222_aU()
    {
        return true;
    }

    public void func_70071_h_()
    {
        field_70173_aa++;
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + (customName.isEmpty() ? "" : " '" + customName + "'");
    }
}
