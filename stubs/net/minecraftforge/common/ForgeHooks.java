// Stand-in for Forge's ForgeHooks: looting (none here) and the drops event.
package net.minecraftforge.common;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ForgeHooks
{
    /**
     * Always 0 here; Forge derives looting from the killer and posts a looting event.
     */
    public static int getLootingLevel(Entity target, Entity killer, DamageSource cause)
    {
        return 0;
    }

    public static boolean onLivingDrops(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit)
    {
        return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, source, drops, lootingLevel, recentlyHit));
    }
}
