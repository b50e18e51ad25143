// Stand-in for the game's WorldType: compared by identity.
package net.minecraft.world;

public class WorldType
{
    public static final WorldType DEFAULT = new WorldType();
}
