// Stand-in for the game's ActionResult: a result type and the stack it leaves.
package net.minecraft.util;

public class ActionResult<T>
{
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result)
    {
        this.type = type;
        this.result = result;
    }
}
