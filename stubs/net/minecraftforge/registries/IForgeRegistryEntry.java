// Stand-in for Forge's IForgeRegistryEntry: what a registry entry keeps of its name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry
{
    class Impl<T>
    {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name)
        {
            // Overwrites an existing name, whereas Forge throws IllegalStateException.
            this.registryName = name;
            return (T) this;
        }

        public final T setRegistryName(String modID, String name)
        {
            return setRegistryName(new ResourceLocation(modID, name));
        }

        public final ResourceLocation getRegistryName()
        {
            return registryName;
        }
    }
}
