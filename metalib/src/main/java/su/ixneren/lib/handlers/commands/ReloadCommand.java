/*
 * Registers the /metalib command, with alias mlib, for senders with permission level 2. Its only
 * subcommand, reload, reinitialises all configs through ConfigHandler and then sends a
 * ConfigSyncClientPacket to every player. An unknown subcommand does nothing, and any failure,
 * including a missing argument, ends in the help text.
 */
package su.ixneren.lib.handlers.commands;

import java.util.ArrayList;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import su.ixneren.lib.MetaLib;
import su.ixneren.lib.handlers.config.ConfigHandler;
import su.ixneren.lib.handlers.config.ConfigSyncClientPacket;
import su.ixneren.lib.handlers.network.NetworkHandler;
import su.ixneren.lib.utils.ChatMessageUtils;

public class ReloadCommand extends CommandBase {
    /**
     * getCommandAliases returns this same list, and showHelp prints it, for example as Aliases:
     * [mlib].
     */
    private static final ArrayList<String> aliases = new ArrayList<>();

    static {
        aliases.add("mlib");
    }

    @Override
    public String getCommandName() {
        return "metalib";
    }

    @Override
    public ArrayList<String> getCommandAliases() {
        return aliases;
    }

    @Override
    public String getCommandUsage(ICommandSender sender) {
        return "/metalib reload";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    public static void showHelp(ICommandSender sender) {
        ChatMessageUtils.chatMessage(sender, "Aliases: " + aliases);
        ChatMessageUtils.chatMessage(sender, "/metalib reload - Перезагрузить все конфиги");
    }

    @Override
    public void processCommand(ICommandSender sender, String[] args) {
        try {
            // With no arguments, args[0] throws ArrayIndexOutOfBoundsException, and the catch
            // below turns this into the help text.
            switch (args[0]) {
                case "reload":
                    // Configs are reloaded before the sync packet is sent to every player. Any
                    // exception here is logged and falls through to the help text rather than the
                    // confirmation message.
                    ConfigHandler.initConfigs(true);

                    NetworkHandler.INSTANCE.sendToAll(new ConfigSyncClientPacket());
                    ChatMessageUtils.chatMessage(sender, "Конфиги перезагружены");
                    break;
                default:
                    break;
            }
        } catch (Exception commandException) {
            // The length check stops the empty-argument case from failing again inside the
            // handler; that case shows help without logging.
            if (args.length > 0) {
                MetaLib.logger.error("/metalib " + args[0] + " failed", commandException);
            }
            showHelp(sender);
        }
    }
}
