// Stand-in for Minecraft 1.7.10's IInventory (Minecraft is not to be had here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory {

    int getSizeInventory();

    ItemStack getStackInSlot(int index);

    /** Takes up to the amount off the slot's stack and returns what was taken. */
    ItemStack decrStackSize(int index, int amount);

    /** Empties the slot as the screen closes and returns what it held. */
    ItemStack getStackInSlotOnClosing(int index);

    void setInventorySlotContents(int index, ItemStack stack);

    String getInventoryName();

    boolean isCustomInventoryName();

    int getInventoryStackLimit();

    void markDirty();

    boolean isUseableByPlayer(EntityPlayer player);

    void openChest();

    void closeChest();

    boolean isItemValidForSlot(int index, ItemStack stack);
}
