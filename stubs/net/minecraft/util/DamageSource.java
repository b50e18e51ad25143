// Stand-in for the game's DamageSource: a type, the entity that dealt it, the one behind it and its flags.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource
{
    public static final DamageSource field_76377_j = new DamageSource("generic");

    private final String damageType;
    private final Entity immediateSource;
    private final Entity trueSource;
    public boolean absolute, bypassesArmour, hurtsCreative;

    public DamageSource(String damageType)
    {
        this(damageType, null, null);
    }

    public DamageSource(String damageType, Entity immediateSource, Entity trueSource)
    {
        this.damageType = damageType;
        this.immediateSource = immediateSource;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob)
    {
        return new DamageSource("mob", mob, mob);
    }

    public Entity func_76364_f()
    {
        return immediateSource;
    }

    public Entity func_76346_g()
    {
        return trueSource;
    }

    public DamageSource func_151518_m()
    {
        absolute = true;
        return this;
    }

    public DamageSource func_76348_h()
    {
        // The game's method also sets this damage's hunger cost to zero; the stub only sets the
        // flag.
        bypassesArmour = true;
        return this;
    }

    public DamageSource func_76359_i()
    {
        hurtsCreative = true;
        return this;
    }

    @Override
    public String toString()
    {
        return damageType;
    }
}
