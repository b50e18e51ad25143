// Stand-in for the game's MobEffects: the potions the mod names; only hunger is harmful.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * The game looks these up in the potion registry; here each is a new, unregistered Potion.
 */
public class MobEffects
{
    public static final Potion field_76424_c = new Potion("speed", false);
    public static final Potion field_76422_e = new Potion("haste", false);
    public static final Potion field_76432_h = new Potion("instant_health", false);
    public static final Potion field_76430_j = new Potion("jump_boost", false);
    public static final Potion field_76428_l = new Potion("regeneration", false);
    public static final Potion field_76429_m = new Potion("resistance", false);
    public static final Potion field_76426_n = new Potion("fire_resistance", false);
    public static final Potion field_76439_r = new Potion("night_vision", false);
    public static final Potion field_76438_s = new Potion("hunger", true);
    public static final Potion field_76443_y = new Potion("saturation", false);
}
