package su.ixneren.lib.api.gui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import scala.Option;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleData;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.mixins.client.GuiContainerAccessor;

/**
 * Base of MetaLib container screens. Like GuiScreenMeta it works in window pixels. Each slot of its
 * MetaContainer is drawn, hovered and clicked through its SlotWrapper; before each frame the drag
 * state of GuiContainer is read through GuiContainerAccessor into the fields SlotWrapper reads.
 */
public class GuiContainerMeta extends GuiContainer implements GuiContainerAccessor {

    public float mouseX, mouseY;
    /**
     * The slot under the mouse in the last frame drawn.
     */
    public Slot theSlot;
    public Slot clickedSlot;
    public ItemStack draggedStack;
    public boolean isRightMouseClick;
    public boolean field_147007_t;
    public Set field_147008_s;
    public int field_146987_F;

    /**
     * How many of the stack held on the mouse are left over by the drag over field_147008_s.
     */
    private int dragRemnant;

    public GuiContainerMeta(MetaContainer container) {
        super(container);
    }

    /**
     * Sized in window pixels whatever the scaled size given, with the scale following the window.
     */
    @Override
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        ScaleManager.update();
        ScaleData.update(mc);
        super.setWorldAndResolution(mc, mc.displayWidth, mc.displayHeight);
    }

    /**
     * Draws every wrapped slot, its background first where the wrapper asks for it, then the stack
     * that follows the mouse.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = Mouse.getX();
        this.mouseY = height - Mouse.getY() - 1;
        clickedSlot = getClickedSlot();
        draggedStack = getDraggedStack();
        isRightMouseClick = isRightMouseClick();
        field_147007_t = isField_147007_t();
        field_147008_s = getField_147008_s();
        field_146987_F = getField_146987_F();
        if (field_147007_t) {
            func_146980_g();
        }
        theSlot = null;

        GL11.glPushMatrix();
        // From the scaled units of Minecraft's GUI projection to window pixels.
        GL11.glScalef(1 / ScaleData.FACTOR, 1 / ScaleData.FACTOR, 1);
        // Backgrounds first and unlit: SlotWrapper turns the lighting on for the items.
        GL11.glDisable(GL11.GL_LIGHTING);
        for (Slot slot : inventorySlots.inventorySlots) {
            Option<SlotWrapper> wrapper = ((MetaContainer) inventorySlots).slotWrappers.get(slot);
            if (wrapper.isDefined() && wrapper.get().drawBackground) {
                wrapper.get().drawSlotBackground();
            }
        }
        for (Slot slot : inventorySlots.inventorySlots) {
            Option<SlotWrapper> wrapper = ((MetaContainer) inventorySlots).slotWrappers.get(slot);
            if (wrapper.isDefined()) {
                SlotWrapper slotWrapper = wrapper.get();
                slotWrapper.draw(slot, slotWrapper.getX(), slotWrapper.getY(), slotWrapper.getSize(), slotWrapper.getSize(), this, 0);
            }
        }
        GL11.glDisable(GL11.GL_LIGHTING);

        // The part of a right-drag that moves is the larger half.
        ItemStack held = draggedStack != null ? draggedStack : mc.thePlayer.inventory.getItemStack();
        if (held != null) {
            held = held.copy();
            if (draggedStack != null && isRightMouseClick) {
                held.stackSize -= held.stackSize / 2;
            } else if (field_147007_t && field_147008_s.size() > 1) {
                held.stackSize = dragRemnant;
            }
            // As large as Minecraft draws it: 16 units of its GUI scale.
            float size = 16 * ScaleData.FACTOR;
            GL11.glPushMatrix();
            GL11.glTranslatef(this.mouseX - size / 2, this.mouseY - size / 2, 0);
            setZLevel(200.0F);
            getItemRender().zLevel = 200.0F;
            drawGuiItem(held, 0, 0, size / 16);
            GL11.glScalef(size / 16, size / 16, 1);
            getItemRender().renderItemOverlayIntoGUI(getFontRenderer(), mc.getTextureManager(), held, 0, 0);
            getItemRender().zLevel = 0.0F;
            setZLevel(0.0F);
            GL11.glPopMatrix();
        }
        GL11.glPopMatrix();
    }

    /**
     * Draws the item at the point, scaled from its 16px item space.
     */
    public void drawGuiItem(ItemStack itemStack, float x, float y, float scale) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, 1);
        getItemRender().renderItemAndEffectIntoGUI(getFontRenderer(), mc.getTextureManager(), itemStack, 0, 0);
        GL11.glPopMatrix();
    }

    /**
     * Whether the mouse is over the slot: its wrapper's square for a wrapped slot.
     */
    public boolean isMouseOverSlot(Slot slot) {
        return isMouseOverSlot(slot, (int) mouseX, (int) mouseY);
    }

    @Override
    protected boolean isMouseOverSlot(Slot slot, int mouseX, int mouseY) {
        Option<SlotWrapper> wrapper = ((MetaContainer) inventorySlots).slotWrappers.get(slot);
        if (!wrapper.isDefined()) {
            return super.isMouseOverSlot(slot, mouseX, mouseY);
        }
        SlotWrapper slotWrapper = wrapper.get();
        return RenderUtils.isHover(slotWrapper.getX(), slotWrapper.getY(), slotWrapper.getSize(), slotWrapper.getSize(), mouseX, mouseY, 0, 0);
    }

    /**
     * Works out what is left of the held stack once each slot of the drag took its share.
     */
    void func_146980_g() {
        ItemStack held = mc.thePlayer.inventory.getItemStack();
        dragRemnant = held.stackSize;
        for (Object object : field_147008_s) {
            Slot slot = (Slot) object;
            ItemStack share = held.copy();
            int existing = slot.getStack() == null ? 0 : slot.getStack().stackSize;
            Container.func_94525_a(field_147008_s, field_146987_F, share, existing);
            dragRemnant -= Math.min(share.stackSize, Math.min(share.getMaxStackSize(), slot.getSlotStackLimit())) - existing;
        }
    }

    public float getZLevel() {
        return zLevel;
    }

    public void setZLevel(float zLevel) {
        this.zLevel = zLevel;
    }

    public RenderItem getItemRender() {
        return itemRender;
    }

    public FontRenderer getFontRenderer() {
        return fontRendererObj;
    }
}
