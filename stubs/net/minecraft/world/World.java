// Stand-in for the game's World: its entities and players, and plain values for daytime, sky, light,
// difficulty, world type, side and game rules; sounds, explosions and entity states only print a line.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World
{
    public final List<Entity> loadedEntities = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public boolean field_72995_K;
    public boolean daytime = true;
    public boolean openSky = true;
    public float brightness = 1.0F;
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    public WorldType worldType = WorldType.DEFAULT;
    private final GameRules gameRules = new GameRules();

    /**
     * A fixed flag here, where the game works daytime out from sky light.
     */
    public boolean func_72935_r()
    {
        return daytime;
    }

    /**
     * Gives openSky for every position; the game checks the sky above the given block.
     */
    public boolean func_175678_i(BlockPos pos)
    {
        return openSky;
    }

    public EnumDifficulty func_175659_aa()
    {
        return difficulty;
    }

    public WorldType func_175624_G()
    {
        return worldType;
    }

    public GameRules func_82736_K()
    {
        return gameRules;
    }

    public MinecraftServer func_73046_m()
    {
        return null;
    }

    /**
     * Always true, with none of the game's chunk or join-event checks that can refuse an entity.
     */
    public boolean func_72838_d(Entity entity)
    {
        entity.field_70170_p = this;
        loadedEntities.add(entity);
        if (entity instanceof EntityPlayer)
        {
            field_73010_i.add((EntityPlayer) entity);
        }
        return true;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box)
    {
        List<T> found = new ArrayList<>();
        for (Entity entity : loadedEntities)
        {
            if (type.isInstance(entity) && entity.func_174813_aQ().intersects(box))
            {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * The game skips spectators and takes a negative distance as no limit; here it acts as its
     * absolute value.
     */
    public EntityPlayer func_72890_a(Entity from, double distance)
    {
        EntityPlayer nearest = null;
        for (Entity entity : loadedEntities)
        {
            if (entity instanceof EntityPlayer && entity != from && from.func_70068_e(entity) <= distance * distance
                    && (nearest == null || from.func_70068_e(entity) < from.func_70068_e(nearest)))
            {
                nearest = (EntityPlayer) entity;
            }
        }
        return nearest;
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch)
    {
        System.out.printf("sound %s (%s) at (%.1f, %.1f, %.1f), volume %.2f, pitch %.2f%n", soundIn, category, x, y, z, volume, pitch);
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch)
    {
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, soundIn, category, volume, pitch);
    }

    /**
     * Only prints; the game sends the state to clients tracking the entity.
     */
    public void func_72960_a(Entity entity, byte state)
    {
        System.out.println("entity state " + state + " of " + entity);
    }

    /**
     * Only prints and returns nothing; the game builds, runs and returns an explosion.
     */
    public void func_72885_a(Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain)
    {
        System.out.printf("explosion by %s at (%.1f, %.1f, %.1f), strength %.1f, fire %b, terrain %b%n", entity, x, y, z, strength, causesFire, damagesTerrain);
    }
}
