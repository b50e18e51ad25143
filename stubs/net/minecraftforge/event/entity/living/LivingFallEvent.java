// Stand-in for Forge's LivingFallEvent: the distance and damage multiplier of a fall.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/**
 * Forge marks this event cancelable; this stub carries no such mark.
 */
public class LivingFallEvent extends LivingEvent
{
    public float distance;
    public float damageMultiplier;

    public LivingFallEvent(EntityLivingBase entity, float distance, float damageMultiplier)
    {
        super(entity);
        this.distance = distance;
        this.damageMultiplier = damageMultiplier;
    }

    public void setDistance(float distance)
    {
        this.distance = distance;
    }

    public void setDamageMultiplier(float damageMultiplier)
    {
        this.damageMultiplier = damageMultiplier;
    }
}
