// Stand-in for Minecraft 1.7.10's Item (Minecraft is not to be had here).
package net.minecraft.item;

import cpw.mods.fml.common.registry.FMLControlledNamespacedRegistry;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.RegistryNamespaced;

public class Item {

    /** Every registered item by id and name. */
    public static final RegistryNamespaced itemRegistry = new FMLControlledNamespacedRegistry();

    private CreativeTabs tabToDisplayOn;

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : itemRegistry.getIDForObject(item);
    }

    public static Item getItemById(int id) {
        return (Item) itemRegistry.getObjectById(id);
    }

    public Item setCreativeTab(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    /** The tab that shows the item, or null. */
    public CreativeTabs getCreativeTab() {
        return tabToDisplayOn;
    }

    /** Adds the item's variants shown in creative tabs: one stack of metadata 0. */
    @SuppressWarnings("unchecked")
    public void getSubItems(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** The stack's name; without language files it is the item's registry name. */
    public String getItemStackDisplayName(ItemStack stack) {
        return itemRegistry.getNameForObject(this);
    }
}
