// Stand-in for Minecraft 1.7.10's Container (Minecraft is not to be had here): the slots of an
// open inventory screen.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    public List<Slot> inventorySlots = new ArrayList<>();

    protected Slot addSlotToContainer(Slot slot) {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        return slot;
    }

    public abstract boolean canInteractWith(EntityPlayer player);

    /** Whether a stack spread by dragging may go into the slot. */
    public boolean canDragIntoSlot(Slot slot) {
        return true;
    }

    /**
     * Whether the slot can take the stack: it is empty, or holds the same item (damage and tag) with
     * room left for the stack, or for one more when the stack's own size is ignored.
     */
    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean ignoreStackSize) {
        if (slot == null || !slot.getHasStack()) {
            return true;
        }
        ItemStack held = slot.getStack();
        if (stack == null || held.getItem() != stack.getItem() || held.getItemDamage() != stack.getItemDamage() || !Objects.equals(held.getTagCompound(), stack.getTagCompound())) {
            return false;
        }
        return held.stackSize + (ignoreStackSize ? 0 : stack.stackSize) <= stack.getMaxStackSize();
    }

    /**
     * Sets the stack to one slot's share of a drag over the slots: the stack split evenly (mode 0)
     * or one item (mode 1), on top of what the slot holds already.
     */
    public static void func_94525_a(Set slots, int mode, ItemStack stack, int existing) {
        stack.stackSize = mode == 0 ? stack.stackSize / slots.size() : 1;
        stack.stackSize += existing;
    }
}
