// Stand-in for Minecraft 1.7.10's ISidedInventory (Minecraft is not to be had here): the slots
// that hoppers and pipes reach from each side.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ISidedInventory extends IInventory {

    int[] getSlotsForFace(int side);

    boolean canInsertItem(int slot, ItemStack stack, int side);

    boolean canExtractItem(int slot, ItemStack stack, int side);
}
