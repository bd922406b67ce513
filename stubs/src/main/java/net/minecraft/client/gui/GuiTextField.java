// Stand-in for Minecraft 1.7.10's GuiTextField (Minecraft is not to be had here): the text a field holds.
package net.minecraft.client.gui;

public class GuiTextField {

    private String text = "";

    public GuiTextField(FontRenderer fontRenderer, int x, int y, int width, int height) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
