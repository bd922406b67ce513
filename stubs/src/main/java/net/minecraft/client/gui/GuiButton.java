// Stand-in for Minecraft 1.7.10's GuiButton (Minecraft is not to be had here).
package net.minecraft.client.gui;

public class GuiButton {

    public int id;
    public int xPosition;
    public int yPosition;
    public String displayString;
    /** A disabled button ignores clicks. */
    public boolean enabled = true;

    public GuiButton(int id, int x, int y, String displayString) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.displayString = displayString;
    }
}
