// Stand-in for the game's BossInfo: a boss bar's colour and overlay.
package net.minecraft.world;

public abstract class BossInfo
{
    public enum Color
    {
        GREEN
    }

    public enum Overlay
    {
        PROGRESS
    }
}
