package su.ixneren.lib.api.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.utils.ColorUtils;

/**
 * Holds one slot's position and size in unscaled units and draws the slot. Getters with scale true
 * pass values through ScaleManager. draw picks the stack to show, then draws it scaled to fit
 * inside the border and adds a hover highlight. drawSlotBackground draws either the icon texture
 * or a shaded frame.
 */
public class SlotWrapper {
  /**
   * These are stored unscaled. scale is recomputed on every draw call.
   */
  private float x, y, size, scale, slotBorder;

  public boolean drawBackground, positionFromXCenter;

  public String icon;

  public SlotWrapper(float x, float y, float size, boolean drawBackground, boolean positionFromXCenter) {
    this.x = x;
    this.y = y;
    this.size = size;
    this.scale = 1f;
    // The border is a sixteenth of the size, e.g. 1.125 for a size of 18.
    this.slotBorder = this.size * 0.0625f;
    this.drawBackground = drawBackground;
    this.positionFromXCenter = positionFromXCenter;

    this.icon = null;
  }

  public SlotWrapper(float x, float y, float size, boolean drawBackground) {
    this(x, y, size, drawBackground, false);
  }

  @Override
  public SlotWrapper clone() {
    // The icon is not copied, so the clone starts with none. scale and slotBorder are rebuilt from
    // size.
    return new SlotWrapper(this.x, this.y, this.size, this.drawBackground, this.positionFromXCenter);
  }

  public SlotWrapper setIcon(String icon) {
    this.icon = icon;
    return this;
  }

  public String getIcon() {
    return this.icon;
  }

  public void draw(Slot slot, float x, float y, float width, float height, GuiContainerMeta guiContainer, int layer) {
    // Fits a 16-unit item inside the border. A scaled size of 36 with a border of 2.25 gives (36 −
    // 4.5) / 16 = 1.96875.
    this.scale = (this.getSize() - this.getSlotBorder() * 2) / 16f;

    ItemStack itemstack = slot.getStack();
    boolean dragTarget = false;
    // The slot where a left-button drag began draws no item while draggedStack is set.
    boolean skipItem = slot == guiContainer.clickedSlot && guiContainer.draggedStack != null && !guiContainer.isRightMouseClick;
    ItemStack heldStack = guiContainer.mc.thePlayer.inventory.getItemStack();
    String countText = null;

    if (slot == guiContainer.clickedSlot && guiContainer.draggedStack != null && guiContainer.isRightMouseClick && itemstack != null) {
      itemstack  = itemstack.copy();
      // On a right-button drag the source slot shows half its stack, using integer division, so 5
      // shows as 2.
      itemstack.stackSize /= 2;
    } else if (guiContainer.field_147007_t && guiContainer.field_147008_s.contains(slot) && heldStack != null) {
      // With a single slot in field_147008_s, that slot returns here and draws neither its item
      // nor the highlight.
      if (guiContainer.field_147008_s.size() == 1) {
        return;
      }

      if (Container.func_94527_a(slot, heldStack, true) && guiContainer.inventorySlots.canDragIntoSlot(slot)) {
        itemstack = heldStack.copy();
        dragTarget = true;
        // func_94525_a sets the copy's size from the set, field_146987_F and the slot's current
        // count.
        Container.func_94525_a(guiContainer.field_147008_s, guiContainer.field_146987_F, itemstack, slot.getStack() == null ? 0 : slot.getStack().stackSize);

        // The clamps run in order, and the later one sets countText. A size of 80 with a max of 64
        // and a slot limit of 16 ends at 16, shown in yellow.
        if (itemstack.stackSize > itemstack.getMaxStackSize()) {
          countText = EnumChatFormatting.YELLOW + "" + itemstack.getMaxStackSize();
          itemstack.stackSize = itemstack.getMaxStackSize();
        }

        if (itemstack.stackSize > slot.getSlotStackLimit()) {
          countText = EnumChatFormatting.YELLOW + "" + slot.getSlotStackLimit();
          itemstack.stackSize = slot.getSlotStackLimit();
        }
      } else {
        // A slot that cannot take the held stack leaves the set before func_146980_g runs.
        guiContainer.field_147008_s.remove(slot);
        guiContainer.func_146980_g();
      }
    }

    // Items draw at z 100. Both z levels go back to 0 after the item, before the highlight.
    guiContainer.setZLevel(100.0F);
    guiContainer.getItemRender().zLevel = 100.0F;

    // An empty slot with a background icon draws that icon from the items atlas: the texture matrix
    // maps the quad's 0..1 onto the icon's region. Setting skipItem skips the item below.
    if (itemstack == null) {
      IIcon backgroundIcon = slot.getBackgroundIconIndex();

      if (backgroundIcon != null) {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        guiContainer.mc.getTextureManager().bindTexture(TextureMap.locationItemsTexture);
        GL11.glMatrixMode(GL11.GL_TEXTURE);
        GL11.glPushMatrix();
        GL11.glTranslatef(backgroundIcon.getMinU(), backgroundIcon.getMinV(), 0.0F);
        GL11.glScalef(backgroundIcon.getMaxU() - backgroundIcon.getMinU(), backgroundIcon.getMaxV() - backgroundIcon.getMinV(), 1.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        RenderUtils.drawBoundTexture(x, y, width, height);
        GL11.glMatrixMode(GL11.GL_TEXTURE);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        skipItem = true;
      }
    }

    if (!skipItem) {
      if (dragTarget)
        RenderUtils.drawColoredRect(x + this.getSlotBorder(), y + this.getSlotBorder(), x + width - this.getSlotBorder(), y + height - this.getSlotBorder(), ColorUtils.decode(-2130706433));

      GL11.glEnable(GL11.GL_DEPTH_TEST);
      GL11.glPushMatrix();
      // Moves to the inner corner of the border. The overlay is then drawn under the same scale,
      // so its 0,0 lines up with the item. countText, when set above, is passed to the overlay in
      // place of null.
      GL11.glTranslatef(x + this.getSlotBorder(), y + this.getSlotBorder(), 0.0F);
      guiContainer.drawGuiItem(itemstack, 0, 0, this.getScale());
      GL11.glScalef(this.getScale(), this.getScale(), this.getScale());
      guiContainer.getItemRender().renderItemOverlayIntoGUI(guiContainer.getFontRenderer(), guiContainer.mc.getTextureManager(), itemstack, 0, 0, countText);
      GL11.glPopMatrix();
    }

    guiContainer.getItemRender().zLevel = 0.0F;
    guiContainer.setZLevel(0.0F);

    // Records the hovered slot in theSlot. Alpha writes are masked off while the inset highlight
    // draws, then restored.
    if (guiContainer.isMouseOverSlot(slot) && slot.func_111238_b()) {
      guiContainer.theSlot = slot;
      GL11.glDisable(GL11.GL_LIGHTING);
      GL11.glDisable(GL11.GL_DEPTH_TEST);
      GL11.glColorMask(true, true, true, false);
      GL11.glPushMatrix();
      RenderUtils.drawGradientRect(x + this.getSlotBorder(), y + this.getSlotBorder(), guiContainer.getZLevel(), x + width - this.getSlotBorder(), y + height - this.getSlotBorder(), -2130706433, -2130706433);
      GL11.glPopMatrix();
      GL11.glColorMask(true, true, true, true);
      GL11.glEnable(GL11.GL_LIGHTING);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
    }
  }

  public float getSize(boolean scale) {
    return scale ? ScaleManager.get(this.size) : this.size;
  }

  public SlotWrapper addX(float x) {
    // Reads the raw x without the centre offset, so half the display width is never baked into the
    // stored value.
    this.x = this.getX(false, true) + x;
    return this;
  }

  public SlotWrapper addY(float y) {
    this.y = this.getY(false) + y;
    return this;
  }

  public float getX(boolean scale, boolean ignorePosition) {
    float x = scale ? ScaleManager.get(this.x) : this.x;
    
    float position = 0;
    // Adds half of displayWidth after scaling, e.g. 960 for a width of 1920, whether or not x was
    // scaled.
    if (!ignorePosition && this.positionFromXCenter) {
      position = (float) Minecraft.getMinecraft().displayWidth / 2f;
    }

    return x + position;
  }

  public float getY(boolean scale) {
    return scale ? ScaleManager.get(this.y) : this.y;
  }

  public float getSize() {
    return this.getSize(true);
  }

  public float getX() {
    return this.getX(true, false);
  }

  public float getY() {
    return this.getY(true);
  }

  public float getScale() {
    return this.scale;
  }

  public float getSlotBorder() {
    return ScaleManager.get(this.slotBorder);
  }

  public void drawSlotBackground() {
    // With an icon, the whole square draws that texture through MetaAsset.of, which looks it up
    // again on every call.
    if (this.icon != null) {
      RenderUtils.drawRect(this.getX(), this.getY(), this.getSize(), this.getSize(), MetaAsset.of(this.icon));
      return;
    }

    // Fills the square grey, then overlays dark top and left strips, white bottom and right
    // strips, and grey squares at the top-right and bottom-left corners.
    RenderUtils.drawColoredRect(getX(), getY(), getX() + getSize(), getY() + getSize(), Color.decode("#8b8b8b"), 1.0f);
    RenderUtils.drawColoredRectWidthHeight(getX(), getY(), getSize() - this.getSlotBorder(), this.getSlotBorder(), Color.decode("#373737"), 1.0f);
    RenderUtils.drawColoredRectWidthHeight(getX() + getSize() - this.getSlotBorder(), getY(), this.getSlotBorder(), this.getSlotBorder(), Color.decode("#8b8b8b"), 1.0f);
    RenderUtils.drawColoredRectWidthHeight(getX() + this.getSlotBorder(), getY() + getSize() - this.getSlotBorder(), getSize() - this.getSlotBorder(), this.getSlotBorder(), Color.decode("#FFFFFF"), 1.0f);
    RenderUtils.drawColoredRectWidthHeight(getX(), getY() + getSize() - this.getSlotBorder(), this.getSlotBorder(), this.getSlotBorder(), Color.decode("#8b8b8b"), 1.0f);
    RenderUtils.drawColoredRectWidthHeight(getX(), getY() + this.getSlotBorder(), this.getSlotBorder(), this.getSize() - this.getSlotBorder() * 2, Color.decode("#373737"), 1.0f);
    RenderUtils.drawColoredRectWidthHeight(getX() + getSize() - this.getSlotBorder(), getY() + this.getSlotBorder(), this.getSlotBorder(), this.getSize() - this.getSlotBorder(), Color.decode("#FFFFFF"), 1.0f);
  }
}
