// Stand-in for the game's NBTTagCompound: booleans and longs by key; a missing key reads false or 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound
{
    private final Map<String, Object> tags = new HashMap<>();

    public void func_74757_a(String key, boolean value)
    {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key)
    {
        Object value = tags.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public void func_74772_a(String key, long value)
    {
        tags.put(key, value);
    }

    public long func_74763_f(String key)
    {
        Object value = tags.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }
}
