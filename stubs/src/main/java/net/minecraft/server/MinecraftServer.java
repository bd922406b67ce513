// Stand-in for Minecraft 1.7.10's server, integrated or dedicated (Minecraft is not to be had here).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;

/** The server also sends commands typed on its console; what it is told is printed and kept. */
public class MinecraftServer implements ICommandSender {

    private static MinecraftServer instance;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final CommandHandler commandManager = new CommandHandler();
    /** Every chat line sent to the console, oldest first. */
    public final List<IChatComponent> receivedChat = new ArrayList<>();

    public MinecraftServer() {
        instance = this;
    }

    public static MinecraftServer getServer() {
        return instance;
    }

    public ServerConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    public CommandHandler getCommandManager() {
        return commandManager;
    }

    @Override
    public String getCommandSenderName() {
        return "Server";
    }

    @Override
    public void addChatMessage(IChatComponent message) {
        receivedChat.add(message);
        System.out.println(message.getUnformattedText());
    }

    /** The console may run every command. */
    @Override
    public boolean canCommandSenderUseCommand(int permissionLevel, String command) {
        return true;
    }
}
