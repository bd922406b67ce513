// Stand-in for Minecraft 1.7.10's Item (Minecraft is not to be had here).
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;

public class Item {

    /** Every registered item by id and name. */
    public static final RegistryNamespaced itemRegistry = new RegistryNamespaced();

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : itemRegistry.getIDForObject(item);
    }

    public static Item getItemById(int id) {
        return (Item) itemRegistry.getObjectById(id);
    }
}
