// Stand-in for Minecraft 1.7.10's Slot (Minecraft is not to be had here): one slot of an
// inventory as a container shows it.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class Slot {

    public final IInventory inventory;
    private final int slotIndex;
    /** The slot's index in its container. */
    public int slotNumber;
    public int xDisplayPosition;
    public int yDisplayPosition;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xDisplayPosition = x;
        this.yDisplayPosition = y;
    }

    public ItemStack getStack() {
        return inventory.getStackInSlot(slotIndex);
    }

    public boolean getHasStack() {
        return getStack() != null;
    }

    public void putStack(ItemStack stack) {
        inventory.setInventorySlotContents(slotIndex, stack);
        inventory.markDirty();
    }

    public ItemStack decrStackSize(int amount) {
        return inventory.decrStackSize(slotIndex, amount);
    }

    public int getSlotStackLimit() {
        return inventory.getInventoryStackLimit();
    }

    /** The icon an empty slot shows (an armour outline, for one); none by default. */
    public IIcon getBackgroundIconIndex() {
        return null;
    }

    /** Whether the slot is drawn highlighted under the mouse. */
    public boolean func_111238_b() {
        return true;
    }
}
