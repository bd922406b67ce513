// Stand-in for Minecraft 1.7.10's ItemStack (Minecraft is not to be had here).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    private Item item;
    public int stackSize;
    private int itemDamage;
    public NBTTagCompound stackTagCompound;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.stackSize = size;
        this.itemDamage = damage;
    }

    private ItemStack() {
    }

    public Item getItem() {
        return item;
    }

    public int getItemDamage() {
        return itemDamage;
    }

    public int getMetadata() {
        return itemDamage;
    }

    public String getDisplayName() {
        return item.getItemStackDisplayName(this);
    }

    /** The tooltip lines: the name (with the id and metadata when advanced tooltips are on), then the item's own lines. */
    public List<String> getTooltip(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(advanced ? getDisplayName() + String.format(" (#%04d/%d)", Item.getIdFromItem(item), itemDamage) : getDisplayName());
        item.addInformation(this, player, lines, advanced);
        return lines;
    }

    public NBTTagCompound getTagCompound() {
        return stackTagCompound;
    }

    public void setTagCompound(NBTTagCompound tag) {
        this.stackTagCompound = tag;
    }

    public int getMaxStackSize() {
        return item.getItemStackLimit();
    }

    /** Takes the amount off this stack and returns it as a new stack (with a copy of the tag). */
    public ItemStack splitStack(int amount) {
        ItemStack split = copy();
        split.stackSize = amount;
        stackSize -= amount;
        return split;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = (NBTTagCompound) stackTagCompound.copy();
        return copy;
    }

    /** "id" (the item's registry id), "Count", "Damage" and, if any, "tag". */
    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.setShort("id", (short) Item.getIdFromItem(item));
        tag.setByte("Count", (byte) stackSize);
        tag.setShort("Damage", (short) itemDamage);
        if (stackTagCompound != null) tag.setTag("tag", stackTagCompound.copy());
        return tag;
    }

    public void readFromNBT(NBTTagCompound tag) {
        item = Item.getItemById(tag.getShort("id"));
        stackSize = tag.getByte("Count");
        itemDamage = Math.max(0, tag.getShort("Damage"));
        stackTagCompound = tag.hasKey("tag") ? (NBTTagCompound) tag.getCompoundTag("tag").copy() : null;
    }

    /** Null when the id names no registered item. */
    public static ItemStack loadItemStackFromNBT(NBTTagCompound tag) {
        ItemStack stack = new ItemStack();
        stack.readFromNBT(tag);
        return stack.item != null ? stack : null;
    }

    @Override
    public String toString() {
        return stackSize + "x" + item + "@" + itemDamage;
    }
}
