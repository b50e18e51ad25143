// Stand-in for the game's BossInfoServer: a boss bar's share and the players who see it; showing
// and hiding it only print a line.
package net.minecraft.world;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;

public class BossInfoServer extends BossInfo
{
    private final TextComponentString name;
    public float percent = 1.0F;
    public final Set<EntityPlayerMP> players = new LinkedHashSet<>();

    public BossInfoServer(TextComponentString name, Color color, Overlay overlay)
    {
        this.name = name;
    }

    public void func_186735_a(float percent)
    {
        this.percent = percent;
    }

    public void func_186760_a(EntityPlayerMP player)
    {
        players.add(player);
        System.out.println("boss bar " + name + " shown to " + player);
    }

    public void func_186761_b(EntityPlayerMP player)
    {
        players.remove(player);
        System.out.println("boss bar " + name + " hidden from " + player);
    }
}
