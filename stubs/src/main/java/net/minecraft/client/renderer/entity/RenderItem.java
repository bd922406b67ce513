// Stand-in for Minecraft 1.7.10's RenderItem (Minecraft is not to be had here): draws an item in
// the 16x16 GUI space as a square coloured after its id (item models and icons are not to be had),
// and its count.
package net.minecraft.client.renderer.entity;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class RenderItem {

    public float zLevel;

    public void renderItemAndEffectIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y) {
        if (stack == null || stack.getItem() == null) {
            return;
        }
        int color = Color.HSBtoRGB(Item.getIdFromItem(stack.getItem()) * 0.618034F, 0.7F, 0.9F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, 1);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(x + 1, y + 1, zLevel);
        GL11.glVertex3f(x + 1, y + 15, zLevel);
        GL11.glVertex3f(x + 15, y + 15, zLevel);
        GL11.glVertex3f(x + 15, y + 1, zLevel);
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public void renderItemOverlayIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y) {
        renderItemOverlayIntoGUI(fontRenderer, textureManager, stack, x, y, null);
    }

    /**
     * The count (or the given text) at the bottom right, when it is not 1.
     */
    public void renderItemOverlayIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y, String text) {
        if (stack == null || stack.stackSize == 1 && text == null) {
            return;
        }
        String count = text == null ? String.valueOf(stack.stackSize) : text;
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0, zLevel + 200);
        fontRenderer.drawStringWithShadow(count, x + 17 - fontRenderer.getStringWidth(count), y + 9, 0xFFFFFF);
        GL11.glPopMatrix();
    }
}
