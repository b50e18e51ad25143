// Stand-in for the game's CreativeTabs: every tab made is kept, with its label and icon.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs
{
    public static final List<CreativeTabs> TABS = new ArrayList<>();

    public final String label;

    public CreativeTabs(String label)
    {
        this.label = label;
        TABS.add(this);
    }

    public abstract ItemStack func_78016_d();
}
