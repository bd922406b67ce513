// Stand-in for Minecraft 1.7.10's server command manager (Minecraft is not to be had here).
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

/** Finds a command by name or alias and runs it when the sender's permission level allows. */
public class CommandHandler {

    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand registerCommand(ICommand command) {
        commands.put(command.getCommandName(), command);
        if (command.getCommandAliases() != null) {
            for (Object alias : command.getCommandAliases()) {
                commands.putIfAbsent((String) alias, command);
            }
        }
        return command;
    }

    public Map<String, ICommand> getCommands() {
        return commands;
    }

    /** Runs a command line ("/name args", the slash optional); returns 1 if the command ran, else 0. */
    public int executeCommand(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.split(" +");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.addChatMessage(red("Unknown command. Try /help for a list of commands."));
            return 0;
        }
        if (!command.canCommandSenderUseCommand(sender)) {
            sender.addChatMessage(red("You do not have permission to use this command."));
            return 0;
        }
        command.processCommand(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }

    private static ChatComponentText red(String text) {
        ChatComponentText message = new ChatComponentText(text);
        message.setChatStyle(new ChatStyle().setColor(EnumChatFormatting.RED));
        return message;
    }
}
