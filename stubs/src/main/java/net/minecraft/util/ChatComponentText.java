// Stand-in for Minecraft 1.7.10's ChatComponentText (Minecraft is not to be had here).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {

    private final String text;
    private ChatStyle style = new ChatStyle();

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public IChatComponent setChatStyle(ChatStyle style) {
        this.style = style;
        return this;
    }

    @Override
    public String getUnformattedText() {
        return text;
    }

    /**
     * This gives only the colour prefix, while Minecraft also writes the style codes and ends with
     * a reset code.
     */
    @Override
    public String getFormattedText() {
        return (style.getColor() == null ? "" : style.getColor().toString()) + text;
    }

    @Override
    public String toString() {
        return getFormattedText();
    }
}
