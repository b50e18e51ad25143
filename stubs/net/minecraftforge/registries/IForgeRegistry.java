// Stand-in for Forge's IForgeRegistry: keeps what is registered, in order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

public class IForgeRegistry<T>
{
    private final List<T> values = new ArrayList<>();

    /**
     * Takes nameless entries, which Forge rejects.
     */
    public void register(T value)
    {
        values.add(value);
    }

    @SafeVarargs
    public final void registerAll(T... values)
    {
        for (T value : values)
        {
            register(value);
        }
    }

    public List<T> getValuesCollection()
    {
        return values;
    }
}
