// Stand-in for the game's MinecraftServer: hands out its command manager.
package net.minecraft.server;

import net.minecraft.command.CommandManager;

public class MinecraftServer
{
    private final CommandManager commandManager = new CommandManager();

    public CommandManager func_175582_h()
    {
        return commandManager;
    }

    public CommandManager func_71187_D()
    {
        return commandManager;
    }
}
