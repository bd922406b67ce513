// Stand-in for Minecraft 1.7.10's ICommandSender (Minecraft is not to be had here).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    String getCommandSenderName();

    void addChatMessage(IChatComponent message);

    boolean canCommandSenderUseCommand(int permissionLevel, String command);
}
