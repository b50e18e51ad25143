// Stand-in for the game's SoundEvents: the sounds the mod plays, each named by its field.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents
{
    public static final SoundEvent field_187537_bA = create("field_187537_bA");
    public static final SoundEvent field_187543_bD = create("field_187543_bD");
    public static final SoundEvent field_187661_by = create("field_187661_by");
    public static final SoundEvent field_187718_dS = create("field_187718_dS");
    public static final SoundEvent field_187721_dT = create("field_187721_dT");
    public static final SoundEvent field_187730_dW = create("field_187730_dW");
    public static final SoundEvent field_187802_ec = create("field_187802_ec");
    public static final SoundEvent field_187849_gA = create("field_187849_gA");
    public static final SoundEvent field_187942_hp = create("field_187942_hp");
    public static final SoundEvent field_193777_bb = create("field_193777_bb");

    /**
     * The game names each sound by its own sound path, but this stub uses the field's name as the
     * path.
     */
    private static SoundEvent create(String name)
    {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
