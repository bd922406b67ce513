// Stand-in for Minecraft 1.7.10's GuiScreen (Minecraft is not to be had here).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiScreen {

    public int width;
    public int height;
    protected List<GuiButton> buttonList = new ArrayList<>();

    public void setWorldAndResolution(int width, int height) {
        this.width = width;
        this.height = height;
        buttonList.clear();
        initGui();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, buttonList));
    }

    public void initGui() {
    }
}
