// Stand-in for Forge's PlayerInteractEvent and its right-click on an entity, posted once for each hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;

public class PlayerInteractEvent extends PlayerEvent
{
    private final EnumHand hand;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand)
    {
        super(player);
        this.hand = hand;
    }

    public EnumHand getHand()
    {
        return hand;
    }

    /**
     * Forge marks this event cancelable; this stub carries no such mark.
     */
    public static class EntityInteract extends PlayerInteractEvent
    {
        private final Entity target;

        public EntityInteract(EntityPlayer player, EnumHand hand, Entity target)
        {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget()
        {
            return target;
        }
    }
}
