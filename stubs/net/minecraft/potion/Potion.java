// Stand-in for the game's Potion: a named effect, harmful or not.
package net.minecraft.potion;

public class Potion
{
    private final String name;
    private final boolean isBadEffect;

    public Potion(String name, boolean isBadEffect)
    {
        this.name = name;
        this.isBadEffect = isBadEffect;
    }

    public boolean func_76398_f()
    {
        return isBadEffect;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
