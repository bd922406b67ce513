// Stand-in for Minecraft 1.7.10's EnumChatFormatting (Minecraft is not to be had here).
package net.minecraft.util;

/**
 * Chat formatting codes; toString gives the section sign followed by the code character, so RED
 * gives "§c".
 */
public enum EnumChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'),
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), OBFUSCATED('k', true), BOLD('l', true),
    STRIKETHROUGH('m', true), UNDERLINE('n', true), ITALIC('o', true), RESET('r');

    private final char formattingCode;
    private final boolean fancyStyling;

    EnumChatFormatting(char code) {
        this(code, false);
    }

    EnumChatFormatting(char code, boolean fancy) {
        this.formattingCode = code;
        this.fancyStyling = fancy;
    }

    public char getFormattingCode() {
        return formattingCode;
    }

    @Override
    public String toString() {
        return "\u00a7" + formattingCode;
    }
}
