// Stand-in for Minecraft 1.7.10's CommandBase (Minecraft is not to be had here).
package net.minecraft.command;

import java.util.List;

public abstract class CommandBase implements ICommand {

    /** Ops' level (4) unless a command asks for less. */
    public int getRequiredPermissionLevel() {
        return 4;
    }

    @Override
    public List getCommandAliases() {
        return null;
    }

    @Override
    public boolean canCommandSenderUseCommand(ICommandSender sender) {
        return sender.canCommandSenderUseCommand(getRequiredPermissionLevel(), getCommandName());
    }
}
