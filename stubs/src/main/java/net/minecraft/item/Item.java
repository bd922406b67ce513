// Stand-in for Minecraft 1.7.10's Item (Minecraft is not to be had here).
package net.minecraft.item;

import cpw.mods.fml.common.registry.FMLControlledNamespacedRegistry;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;

public class Item {

    /** Every registered item by id and name. */
    public static final RegistryNamespaced itemRegistry = new FMLControlledNamespacedRegistry();

    protected int maxStackSize = 64;
    protected String iconString;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : itemRegistry.getIDForObject(item);
    }

    public static Item getItemById(int id) {
        return (Item) itemRegistry.getObjectById(id);
    }

    public Item setUnlocalizedName(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** "item." and the name given to setUnlocalizedName. */
    public String getUnlocalizedName() {
        return "item." + unlocalizedName;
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

    /** The icon's name in the items atlas ("domain:path"). */
    public Item setTextureName(String name) {
        this.iconString = name;
        return this;
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    /** Whether the stack shows the enchantment glint (there are no enchantments here). */
    public boolean hasEffect(ItemStack stack) {
        return false;
    }

    public EnumRarity getRarity(ItemStack stack) {
        return EnumRarity.common;
    }

    /** Adds the item's own tooltip lines under its name. */
    public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }
}
