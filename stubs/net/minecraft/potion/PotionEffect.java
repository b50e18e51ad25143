// Stand-in for the game's PotionEffect: a potion with its duration and amplifier.
package net.minecraft.potion;

public class PotionEffect
{
    private final Potion potion;
    public final int duration;
    public final int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier)
    {
        this(potion, duration, amplifier, false, true);
    }

    /**
     * The game keeps the ambient and particle flags; this stub drops both.
     */
    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles)
    {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a()
    {
        return potion;
    }
}
