// Stand-in for the game's WorldServer: a world with its server; particles only print a line.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World
{
    private final MinecraftServer server = new MinecraftServer();

    @Override
    public MinecraftServer func_73046_m()
    {
        return server;
    }

    public void func_175739_a(EnumParticleTypes particleType, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters)
    {
        System.out.printf("particles %s x%d at (%.1f, %.1f, %.1f)%n", particleType, count, x, y, z);
    }
}
