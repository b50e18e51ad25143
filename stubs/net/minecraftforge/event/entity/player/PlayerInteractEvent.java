// Stand-in for Forge's PlayerInteractEvent and its right-click on an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerInteractEvent extends PlayerEvent
{
    public PlayerInteractEvent(EntityPlayer player)
    {
        super(player);
    }

    public static class EntityInteract extends PlayerInteractEvent
    {
        private final Entity target;

        public EntityInteract(EntityPlayer player, Entity target)
        {
            super(player);
            this.target = target;
        }

        public Entity getTarget()
        {
            return target;
        }
    }
}
