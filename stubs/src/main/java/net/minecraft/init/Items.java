// Stand-in for Minecraft 1.7.10's Items (Minecraft is not to be had here): the vanilla items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;

public class Items {

    public static final ItemEnchantedBook enchanted_book = register(403, "enchanted_book", new ItemEnchantedBook());

    private static <T extends Item> T register(int id, String name, T item) {
        Item.itemRegistry.addObject(id, name, item);
        return item;
    }
}
