// Stand-in for Forge's LivingDropsEvent: the drops of a death, which handlers may add to.
package net.minecraftforge.event.entity.living;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;

public class LivingDropsEvent extends LivingEvent
{
    private final DamageSource source;
    private final ArrayList<EntityItem> drops;
    private final boolean recentlyHit;

    /**
     * The looting level is dropped here, while Forge's event keeps it and is cancelable.
     */
    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit)
    {
        super(entity);
        this.source = source;
        this.drops = drops;
        this.recentlyHit = recentlyHit;
    }

    public DamageSource getSource()
    {
        return source;
    }

    public ArrayList<EntityItem> getDrops()
    {
        return drops;
    }

    public boolean isRecentlyHit()
    {
        return recentlyHit;
    }
}
