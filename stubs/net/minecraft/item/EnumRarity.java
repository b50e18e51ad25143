// Stand-in for the game's EnumRarity.
package net.minecraft.item;

public enum EnumRarity
{
    COMMON, UNCOMMON, RARE, EPIC
}
