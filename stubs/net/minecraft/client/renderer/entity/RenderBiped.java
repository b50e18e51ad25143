// Stand-in for the game's RenderBiped: keeps its model and layers; nothing is drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderBiped
{
    public final ModelBiped model;
    public final List<LayerBipedArmor> layers = new ArrayList<>();

    /**
     * The render manager and shadow size are ignored here, whereas the game's renderer keeps both.
     */
    public RenderBiped(RenderManager renderManager, ModelBiped model, float shadowSize)
    {
        this.model = model;
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }

    public boolean func_177094_a(LayerBipedArmor layer)
    {
        return layers.add(layer);
    }
}
