/*
 * Sends chat text to a command sender, to the client's own player, or to an online player found by
 * nickname through PlayerUtils. Text can be plain or given one color. A nickname that matches no
 * online player sends nothing. It also strips section-sign color codes: it collects every match
 * offset first, then deletes two characters at each one, shifted by what was already removed.
 */
package su.ixneren.lib.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

public class ChatMessageUtils {

    /**
     * Matches the section sign followed by exactly one hex digit, so only color codes 0-f are
     * caught; formatting codes such as k-o or r stay in the text.
     */
    public static final Pattern COLOR_PATTERN = Pattern.compile("(\u00a7[0-9A-Fa-f]{1})");

    public static void chatMessage(ICommandSender sender, Object mess) {
        sender.addChatMessage(new ChatComponentText(String.valueOf(mess)));
    }
    @GradleSideOnly(GradleSide.CLIENT)
    @SideOnly(Side.CLIENT)
    public static void chatMessage(Object mess) {
        // Client-only; the local player acts as the command sender.
        chatMessage(Minecraft.getMinecraft().thePlayer, mess);
    }

    public static void chatMessage(String nickName, EnumChatFormatting formatting, Object mess) {
        EntityPlayerMP playerMP = PlayerUtils.getPlayer(nickName);
        if (playerMP != null) {
            chatMessage(playerMP, formatting, mess);
        }
    }

    public static void chatMessage(EntityPlayerMP playerMP, EnumChatFormatting formatting, Object mess) {
        playerMP.addChatMessage(new ChatComponentText(String.valueOf(mess)).setChatStyle(new ChatStyle().setColor(formatting)));
    }

    public static void chatMessage(String nickName, Object mess) {
        EntityPlayerMP playerMP = PlayerUtils.getPlayer(nickName);
        if (playerMP != null) {
            chatMessage(playerMP, mess);
        }
    }

    public static String stripColors(String message) {
        List<Integer> colorStarts = findAllMatches(COLOR_PATTERN, message);
        int removedCount = 0;
        for (int i : colorStarts) {
            StringBuilder text = new StringBuilder(message);
            // Offsets come from the original string, so each shifts left by two per earlier
            // deletion; for "§aHi§b!" the matches are 0 and 4, and the second deletion removes
            // indexes 2 to 4 of "Hi§b!", giving "Hi!".
            text.replace(i - removedCount, i + 2 - removedCount, "");
            message = text.toString();
            removedCount += 2;
        }
        return message;
    }

    /**
     * Start offsets of every non-overlapping match, in order; empty when nothing matches.
     */
    public static List<Integer> findAllMatches(Pattern pattern, String searchText) {
        List<Integer> list = new ArrayList<>();
        Matcher m = pattern.matcher(searchText);
        while (m.find()) {
            list.add(m.start());
        }
        return list;
    }
}
