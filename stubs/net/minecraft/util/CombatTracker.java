// Stand-in for the game's CombatTracker: the mod only resets it, and no combat is tracked here.
package net.minecraft.util;

public class CombatTracker
{
    public void func_94549_h()
    {
    }
}
