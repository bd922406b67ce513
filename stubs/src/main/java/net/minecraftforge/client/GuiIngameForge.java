// Stand-in for Forge 1.7.10's GuiIngameForge, the in-game HUD (Forge is not to be had here): a
// plain HUD of a crosshair and a hotbar, each part drawn only when its RenderGameOverlayEvent.Pre
// is not cancelled.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

public class GuiIngameForge {

    /** The parts drawn in the last frame. */
    public final List<ElementType> drawn = new ArrayList<>();

    private final Minecraft mc;

    public GuiIngameForge(Minecraft mc) {
        this.mc = mc;
    }

    /**
     * This draws only a white cross and a flat grey hotbar bar as plain quads; Forge's HUD also
     * draws health, food, armour, chat and more from textures, each between its own Pre and Post.
     */
    public void renderGameOverlay(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
        drawn.clear();
        ScaledResolution resolution = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
        RenderGameOverlayEvent event = new RenderGameOverlayEvent(partialTicks, resolution, mouseX, mouseY);
        if (pre(event, ElementType.ALL)) {
            return;
        }
        int width = resolution.getScaledWidth();
        int height = resolution.getScaledHeight();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        if (!pre(event, ElementType.CROSSHAIRS)) {
            rect(width / 2 - 4, height / 2, 9, 1, 0xFFFFFFFF);
            rect(width / 2, height / 2 - 4, 1, 9, 0xFFFFFFFF);
            post(event, ElementType.CROSSHAIRS);
        }
        if (!pre(event, ElementType.HOTBAR)) {
            rect(width / 2 - 91, height - 22, 182, 22, 0xFF333333);
            post(event, ElementType.HOTBAR);
        }
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        post(event, ElementType.ALL);
    }

    private boolean pre(RenderGameOverlayEvent parent, ElementType type) {
        return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, type));
    }

    private void post(RenderGameOverlayEvent parent, ElementType type) {
        // Forge's HUD keeps no such list of drawn parts.
        drawn.add(type);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, type));
    }

    private static void rect(int x, int y, int width, int height, int color) {
        GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x, y);
        GL11.glVertex2f(x, y + height);
        GL11.glVertex2f(x + width, y + height);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
    }
}
