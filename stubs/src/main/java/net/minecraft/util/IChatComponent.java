// Stand-in for Minecraft 1.7.10's IChatComponent (Minecraft is not to be had here).
package net.minecraft.util;

public interface IChatComponent {

    IChatComponent setChatStyle(ChatStyle style);

    String getUnformattedText();

    /** The text with its colour as a section-sign prefix. */
    String getFormattedText();
}
