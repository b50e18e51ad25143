// Stand-in for the game's command manager: a command only prints its text.
package net.minecraft.command;

import net.minecraft.entity.Entity;

public class CommandManager
{
    public int func_71556_a(Entity sender, String rawCommand)
    {
        System.out.println("command by " + sender + ": " + rawCommand);
        return 1;
    }
}
