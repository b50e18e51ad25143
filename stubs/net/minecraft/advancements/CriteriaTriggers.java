// Stand-in for the game's CriteriaTriggers: the two hurt triggers the mod fires; each only prints
// a line.
package net.minecraft.advancements;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

public class CriteriaTriggers
{
    public static final Trigger field_192128_h = new Trigger();
    public static final Trigger field_192127_g = new Trigger();

    /**
     * One class serves both triggers here; the game has separate trigger types that grant the
     * matching advancement criteria and print nothing.
     */
    public static class Trigger
    {
        public void func_192200_a(EntityPlayerMP player, DamageSource source, float amountDealt, float amountTaken, boolean blocked)
        {
            System.out.println("advancement trigger: " + player + " hurt by " + source + ", " + amountTaken);
        }

        public void func_192220_a(EntityPlayerMP player, Entity entity, DamageSource source, float amountDealt, float amountTaken, boolean blocked)
        {
            System.out.println("advancement trigger: " + player + " hurt " + entity + " by " + source + ", " + amountDealt);
        }
    }
}
