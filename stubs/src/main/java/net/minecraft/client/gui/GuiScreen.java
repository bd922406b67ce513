// Stand-in for Minecraft 1.7.10's GuiScreen (Minecraft is not to be had here): sized in scaled
// units by the client, drawn each frame, and handed the mouse and key events the way Minecraft
// hands them: a press is mouseClicked, a release mouseMovedOrUp, a key keyTyped (Escape closes).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {

    protected static RenderItem itemRender = new RenderItem();

    public Minecraft mc;
    public int width;
    public int height;
    public FontRenderer fontRendererObj;
    protected List<GuiButton> buttonList = new ArrayList<>();

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }

    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    protected void mouseMovedOrUp(int mouseX, int mouseY, int state) {
    }

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.fontRendererObj = mc.fontRenderer;
        this.width = width;
        this.height = height;
        buttonList.clear();
        initGui();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, buttonList));
    }

    public void initGui() {
    }

    public void handleInput() {
        if (Mouse.isCreated()) {
            while (Mouse.next()) {
                handleMouseInput();
            }
        }
        if (Keyboard.isCreated()) {
            while (Keyboard.next()) {
                handleKeyboardInput();
            }
        }
    }

    public void handleMouseInput() {
        int x = Mouse.getEventX() * width / mc.displayWidth;
        int y = height - Mouse.getEventY() * height / mc.displayHeight - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            mouseClicked(x, y, button);
        } else if (button != -1) {
            mouseMovedOrUp(x, y, button);
        }
    }

    public void handleKeyboardInput() {
        if (Keyboard.getEventKeyState()) {
            keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
        mc.dispatchKeypresses();
    }

    public void onGuiClosed() {
    }
}
