/*
 * Declares the mod. The loader builds an instance and fills the static proxy field from one of the
 * two named proxy classes. It then calls preInit, which registers the boss entity under
 * heaven_block:battle_boss with numeric id 0. Only on the client side does it also run the boss's
 * own preInit.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.proxy.CommonProxy;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = HeavenBlockMod.MODID, name = "Heaven Block", version = "1.0")
public class HeavenBlockMod
{
    public static final String MODID = "heaven_block";

    /**
     * Shared static state that ItemBase reads when it registers its model, so it must be filled
     * before the model event; ExampleHost fills it right after building the mod.
     */
    @SidedProxy(clientSide = "com.teltavel.woh.heaven_block.proxy.ClientProxy", serverSide = "com.teltavel.woh.heaven_block.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // The boss's commands select it as heaven_block:battle_boss.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "battle_boss"), BattleBossEntity.class, "battle_boss", 0, this, 64, 1, true);
        // A server-side event skips the boss's client preInit, while the entity registration above
        // runs on both sides.
        if (event.getSide() == Side.CLIENT)
        {
            BattleBossEntity.preInit();
        }
    }
}
