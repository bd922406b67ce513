// Stand-in for Minecraft 1.7.10's ItemEnchantedBook (Minecraft is not to be had here).
package net.minecraft.item;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemEnchantedBook extends Item {

    /** Adds a book of the enchantment for each of its levels, the enchantment stored in its "StoredEnchantments". */
    public void func_92113_a(Enchantment enchantment, List<ItemStack> list) {
        for (int level = 1; level <= enchantment.getMaxLevel(); level++) {
            NBTTagCompound stored = new NBTTagCompound();
            stored.setShort("id", (short) enchantment.effectId);
            stored.setShort("lvl", (short) level);
            NBTTagList enchantments = new NBTTagList();
            enchantments.appendTag(stored);
            NBTTagCompound tag = new NBTTagCompound();
            tag.setTag("StoredEnchantments", enchantments);
            ItemStack book = new ItemStack(this);
            book.setTagCompound(tag);
            list.add(book);
        }
    }
}
