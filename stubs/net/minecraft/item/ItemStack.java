// Stand-in for the game's ItemStack: item, count and tag; empty with no item or a count of 0 or less.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private NBTTagCompound tag;

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int count)
    {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b()
    {
        return item == null || count <= 0;
    }

    public Item func_77973_b()
    {
        // An empty stack gives null here, where the game's ItemStack gives the air item.
        return func_190926_b() ? null : item;
    }

    public int func_190916_E()
    {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count)
    {
        this.count = count;
    }

    public void func_190918_g(int amount)
    {
        this.count -= amount;
    }

    public NBTTagCompound func_77978_p()
    {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag)
    {
        this.tag = tag;
    }

    @Override
    public String toString()
    {
        return count + "x" + item;
    }
}
