/*
 * Defines the five sound events of the mod, each built by create, for RegistryHandler to list in
 * the sound registry event.
 */
package com.teltavel.woh.heaven_block.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ModSounds
{
    public static final SoundEvent DISTANCE_SHORTEN_SFX = create("distance_shorten");
    public static final SoundEvent DISTANCE_SHORTEN_QUICK_SFX = create("distance_shorten_quick");
    public static final SoundEvent ABILITY_ACTIVATED_SFX = create("ability_activated");
    public static final SoundEvent ABILITY_ACTIVATED_QUICK_SFX = create("ability_activated_quick");
    public static final SoundEvent ABILITY_DEACTIVATED_SFX = create("ability_deactivated");

    private static SoundEvent create(String name)
    {
        // One location serves as both the event's location and its registry name; the literal
        // domain matches HeavenBlockMod.MODID.
        ResourceLocation location = new ResourceLocation("heaven_block", name);
        return new SoundEvent(location).setRegistryName(location);
    }
}
