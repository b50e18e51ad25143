// Stand-in for the game's FoodStats: food level (20 in a new game), saturation and exhaustion.
package net.minecraft.util;

public class FoodStats
{
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public void addStats(int food, float saturationModifier)
    {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public int func_75116_a()
    {
        return foodLevel;
    }

    public void func_75114_a(int foodLevel)
    {
        this.foodLevel = foodLevel;
    }

    public float func_75115_e()
    {
        return saturationLevel;
    }

    public void func_75119_b(float saturationLevel)
    {
        this.saturationLevel = saturationLevel;
    }

    public void func_75113_a(float exhaustion)
    {
        // The game caps exhaustion at 40 and turns it into lost food; this stub only adds, with no
        // cap.
        this.exhaustionLevel += exhaustion;
    }
}
