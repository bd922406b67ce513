// Stand-in for Minecraft 1.7.10's Items (Minecraft is not to be had here): the vanilla items
// called, registered under their vanilla ids and names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

    public static final Item apple = register(260, "apple", new Item().setUnlocalizedName("apple").setTextureName("apple"));

    private static Item register(int id, String name, Item item) {
        Item.itemRegistry.addObject(id, name, item);
        return item;
    }
}
