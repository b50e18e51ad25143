// Stand-in for the game's PlayerCapabilities: whether the player may fly and is flying.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
    public boolean field_75100_b;
    public boolean field_75101_c;
}
