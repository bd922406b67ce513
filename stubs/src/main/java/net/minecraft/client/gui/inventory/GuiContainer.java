// Stand-in for Minecraft 1.7.10's GuiContainer (Minecraft is not to be had here): the screen of an
// open container, its panel centred in the screen. It keeps the state of a drag that starts on a slot holding a stack: pressing a
// button there picks the slot, moving off it with the button held drags a copy of its stack, and
// releasing over an empty slot moves the stack there, or half of it for the right button.
// Spreading a stack held on the mouse over several slots is not modelled, so that drag
// (field_147007_t, field_147008_s, field_146987_F) never starts here. It also has the getters that
// MetaLib's GuiContainerAccessor mixin adds to it in the game (mixins are not applied here).
package net.minecraft.client.gui.inventory;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Mouse;

public abstract class GuiContainer extends GuiScreen {

    protected int xSize = 176;
    protected int ySize = 166;
    public Container inventorySlots;
    protected int guiLeft;
    protected int guiTop;
    private Slot clickedSlot;
    private ItemStack draggedStack;
    private boolean isRightMouseClick;
    private boolean field_147007_t;
    private final Set field_147008_s = new HashSet();
    private int field_146987_F;
    private int heldButton = -1;

    public GuiContainer(Container container) {
        this.inventorySlots = container;
    }

    @Override
    public void initGui() {
        super.initGui();
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
    }

    /** Whether the point is over the slot's 16x16 square at its display position on the panel. */
    protected boolean isMouseOverSlot(Slot slot, int mouseX, int mouseY) {
        int x = guiLeft + slot.xDisplayPosition;
        int y = guiTop + slot.yDisplayPosition;
        return mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16;
    }

    private Slot getSlotAtPosition(int x, int y) {
        for (Slot slot : inventorySlots.inventorySlots) {
            if (isMouseOverSlot(slot, x, y)) {
                return slot;
            }
        }
        return null;
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        heldButton = mouseButton;
        Slot slot = getSlotAtPosition(mouseX, mouseY);
        if (slot != null && slot.getHasStack()) {
            clickedSlot = slot;
            draggedStack = null;
            isRightMouseClick = mouseButton == 1;
        }
    }

    /** The mouse moved with a button held. */
    protected void mouseClickMove(int mouseX, int mouseY, int mouseButton) {
        if (clickedSlot != null && draggedStack == null && getSlotAtPosition(mouseX, mouseY) != clickedSlot) {
            draggedStack = clickedSlot.getStack().copy();
        }
    }

    @Override
    protected void mouseMovedOrUp(int mouseX, int mouseY, int state) {
        heldButton = -1;
        Slot target = getSlotAtPosition(mouseX, mouseY);
        if (clickedSlot != null && draggedStack != null && target != null && !target.getHasStack()) {
            int size = clickedSlot.getStack().stackSize;
            target.putStack(clickedSlot.decrStackSize(isRightMouseClick ? size - size / 2 : size));
        }
        clickedSlot = null;
        draggedStack = null;
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        if (Mouse.getEventButton() == -1 && heldButton != -1) {
            mouseClickMove(Mouse.getEventX() * width / mc.displayWidth, height - Mouse.getEventY() * height / mc.displayHeight - 1, heldButton);
        }
    }

    public Slot getClickedSlot() {
        return clickedSlot;
    }

    public ItemStack getDraggedStack() {
        return draggedStack;
    }

    public boolean isRightMouseClick() {
        return isRightMouseClick;
    }

    public boolean isField_147007_t() {
        return field_147007_t;
    }

    public Set getField_147008_s() {
        return field_147008_s;
    }

    public int getField_146987_F() {
        return field_146987_F;
    }
}
