// Stand-in for the game's EnumParticleTypes: the particles the mod spawns.
package net.minecraft.util;

public enum EnumParticleTypes
{
    SWEEP_ATTACK, TOTEM, HEART, SMOKE_LARGE, VILLAGER_HAPPY, REDSTONE
}
