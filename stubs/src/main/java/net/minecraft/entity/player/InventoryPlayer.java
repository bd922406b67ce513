// Stand-in for Minecraft 1.7.10's InventoryPlayer (Minecraft is not to be had here): the 36 main
// slots (0 to 8 the hotbar) and the stack held on the mouse in an open container screen.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Holds only the 36 main slots and no armour slots, so the size is 36 where Minecraft's answers
 * 40.
 */
public class InventoryPlayer implements IInventory {

    public ItemStack[] mainInventory = new ItemStack[36];
    public EntityPlayer player;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    /** The stack held on the mouse, or null. */
    public ItemStack getItemStack() {
        return itemStack;
    }

    @Override
    public int getSizeInventory() {
        return mainInventory.length;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return mainInventory[index];
    }

    @Override
    public ItemStack decrStackSize(int index, int amount) {
        ItemStack stack = mainInventory[index];
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= amount) {
            mainInventory[index] = null;
            return stack;
        }
        return stack.splitStack(amount);
    }

    @Override
    public ItemStack getStackInSlotOnClosing(int index) {
        ItemStack stack = mainInventory[index];
        mainInventory[index] = null;
        return stack;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        mainInventory[index] = stack;
    }

    @Override
    public String getInventoryName() {
        return "container.inventory";
    }

    @Override
    public boolean isCustomInventoryName() {
        return false;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public void markDirty() {
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer player) {
        // Checks only that the owner is alive; Minecraft also needs the player within 8 blocks.
        return !this.player.isDead;
    }

    @Override
    public void openChest() {
    }

    @Override
    public void closeChest() {
    }

    @Override
    public boolean isItemValidForSlot(int index, ItemStack stack) {
        return true;
    }
}
