// Stand-in for the game's LayerBipedArmor: the two armour models, set up when it is made.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;

public class LayerBipedArmor
{
    public ModelBiped field_177189_c;
    public ModelBiped field_177186_d;

    public LayerBipedArmor(RenderBiped renderer)
    {
        func_177177_a();
    }

    protected void func_177177_a()
    {
        this.field_177189_c = new ModelBiped();
        this.field_177186_d = new ModelBiped();
    }
}
