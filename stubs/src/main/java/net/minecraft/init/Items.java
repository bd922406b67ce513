// Stand-in for Minecraft 1.7.10's Items (Minecraft is not to be had here): the vanilla items the mod
// names, registered under their vanilla ids and names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;

public class Items {

    public static final Item apple = register(260, "apple", new Item().setUnlocalizedName("apple").setTextureName("apple"));
    public static final ItemEnchantedBook enchanted_book = register(403, "enchanted_book", new ItemEnchantedBook());

    private static <T extends Item> T register(int id, String name, T item) {
        Item.itemRegistry.addObject(id, name, item);
        return item;
    }
}
