// Stand-in for the game's RenderManager; nothing is drawn.
package net.minecraft.client.renderer.entity;

public class RenderManager
{
}
