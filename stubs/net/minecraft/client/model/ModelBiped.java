// Stand-in for the game's ModelBiped: a biped model and how far it is inflated.
package net.minecraft.client.model;

public class ModelBiped
{
    public final float inflation;

    public ModelBiped()
    {
        this(0.0F);
    }

    public ModelBiped(float inflation)
    {
        this.inflation = inflation;
    }
}
