/*
 * Checks the chat and name helpers: sending chat by name to a player logged in on a GameHost
 * server, and stripping colour codes from text. It also covers rarity names with or without their
 * colour code, and the count-based forms and colour of a NameVariants.
 */
package su.ixneren.lib.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumChatFormatting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.utils.data.NameVariants;

/**
 * Job 23: chat, colour, name and rarity utilities.
 */
class ChatAndNamesTest {

    @TempDir
    File gameDir;

    @Test
    void chatReachesAPlayerByNameAndNoOneForAnAbsentName() {
        GameHost host = GameHost.startServer(gameDir);
        EntityPlayerMP sam = host.login("Sam");
        EntityPlayerMP kim = host.login("Kim");

        // "sam" reaches Sam, so the name is matched regardless of case. A name with no matching
        // player delivers nothing and does not throw.
        ChatMessageUtils.chatMessage("sam", EnumChatFormatting.RED, "hello");
        ChatMessageUtils.chatMessage("Sam", "again");
        ChatMessageUtils.chatMessage("Nobody", "lost");

        assertEquals(2, sam.receivedChat.size());
        // RED comes out as the section sign followed by c, placed before the text.
        assertEquals("\u00a7chello", sam.receivedChat.get(0).getFormattedText());
        assertEquals("again", sam.receivedChat.get(1).getUnformattedText());
        assertTrue(kim.receivedChat.isEmpty());
    }

    @Test
    void colourCodesAreStrippedAndStyleCodesKept() {
        // The colour codes a, c and F are removed in either case, while l, the bold code, stays.
        assertEquals("Hello \u00a7lbold X!", ChatMessageUtils.stripColors("\u00a7aHello \u00a7lbold \u00a7cX\u00a7F!"));
    }

    @Test
    void rarityNamesWithAndWithoutColour() {
        assertEquals("\u00a76Легендарная", EnumMetaRarity.LEGENDARY.getName(true));
        assertEquals("Мифических", EnumMetaRarity.MYTHIC.getMultiName(false));
    }

    @Test
    void nameVariantsFormsAndHexColour() {
        // The form follows the count: 21 takes the second form, 3 the third, and 12, being in the
        // teens, the fourth.
        NameVariants gems = new NameVariants("gem", new SerializableColor("#55ff55"), "Гемы", "Гем", "Гема", "Гемов");

        assertEquals("Гем", gems.getCorrectName(21));
        assertEquals("Гема", gems.getCorrectName(3));
        assertEquals("Гемов", gems.getCorrectName(12));
        // The hex text is given in lower case and comes back in upper case.
        assertEquals("#55FF55", gems.getTextColor());
        assertEquals(new Color(0x55FF55), gems.getColor());
    }
}
