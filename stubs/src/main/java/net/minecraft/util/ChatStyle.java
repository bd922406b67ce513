// Stand-in for Minecraft 1.7.10's ChatStyle (Minecraft is not to be had here).
package net.minecraft.util;

public class ChatStyle {

    private EnumChatFormatting color;

    public EnumChatFormatting getColor() {
        return color;
    }

    public ChatStyle setColor(EnumChatFormatting color) {
        this.color = color;
        return this;
    }
}
