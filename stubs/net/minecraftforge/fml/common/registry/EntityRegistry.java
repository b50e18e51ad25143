// Stand-in for Forge's EntityRegistry: keeps each entity's name and class.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry
{
    public static final Map<String, Class<? extends Entity>> ENTITIES = new LinkedHashMap<>();

    /**
     * Forge uses the id and tracking arguments, but this stub keeps only the name and class.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        ENTITIES.put(registryName.toString(), entityClass);
    }
}
