// Stand-in for the game's EntityPlayer: hands, armour, abilities, food, game mode, sleep and kills; its
// update posts Forge's player tick before and after the living update.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EntityPlayer extends EntityLivingBase
{
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71076_b;
    public boolean creative;
    public boolean spectator;
    public boolean sleeping;
    public int kills;
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World worldIn)
    {
        super(worldIn);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // The game also sets the player's speed near 0.1 and registers attack speed and luck,
        // whereas speed keeps 0.7 here.
        registerAttribute(SharedMonsterAttributes.field_111264_e);
    }

    @Override
    public void func_191956_a(Entity killed, int scoreValue, DamageSource source)
    {
        // This only counts kills, whereas the game adds to scoreboard objectives and records kill
        // statistics.
        kills++;
    }

    public ItemStack func_184586_b(EnumHand hand)
    {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.mainHand : field_71071_by.offHand;
    }

    public ItemStack func_184614_ca()
    {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    public ItemStack func_184592_cb()
    {
        return func_184586_b(EnumHand.OFF_HAND);
    }

    public void setHeldItem(EnumHand hand, ItemStack stack)
    {
        if (hand == EnumHand.MAIN_HAND)
        {
            field_71071_by.mainHand = stack;
        }
        else
        {
            field_71071_by.offHand = stack;
        }
    }

    public FoodStats func_71024_bL()
    {
        return foodStats;
    }

    public boolean func_184812_l_()
    {
        return creative;
    }

    public boolean func_175149_v()
    {
        return spectator;
    }

    public boolean func_70608_bn()
    {
        return sleeping;
    }

    public void func_70999_a(boolean immediately, boolean updateWorldFlag, boolean setSpawn)
    {
        this.sleeping = false;
    }

    public void func_71016_p()
    {
    }

    @Override
    public SoundCategory func_184176_by()
    {
        return SoundCategory.PLAYERS;
    }

    @Override
    public void func_70071_h_()
    {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
