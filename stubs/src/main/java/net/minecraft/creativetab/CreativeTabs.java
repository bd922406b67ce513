// Stand-in for Minecraft 1.7.10's CreativeTabs (Minecraft is not to be had here): the creative inventory's tabs,
// six to a row; the search tab shows every item.
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CreativeTabs {

    public static CreativeTabs[] creativeTabArray = new CreativeTabs[12];
    public static final CreativeTabs tabBlock = new CreativeTabs(0, "buildingBlocks");
    public static final CreativeTabs tabAllSearch = new CreativeTabs(5, "search");

    private final int tabIndex;
    private final String tabLabel;

    public CreativeTabs(int index, String label) {
        this.tabIndex = index;
        this.tabLabel = label;
        creativeTabArray[index] = this;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getTabColumn() {
        return tabIndex % 6;
    }

    public boolean isTabInFirstRow() {
        return tabIndex < 6;
    }

    public boolean hasSearchBar() {
        return tabIndex == tabAllSearch.tabIndex;
    }

    /** The item drawn on the tab; tabs of mods name theirs (the vanilla icons are not to be had here). */
    public Item getTabIconItem() {
        return null;
    }

    public ItemStack getIconItemStack() {
        return getTabIconItem() == null ? null : new ItemStack(getTabIconItem());
    }

    /** Adds every variant of the items shown in this tab. */
    @SuppressWarnings("unchecked")
    public void displayAllReleventItems(List list) {
        for (Object object : Item.itemRegistry) {
            Item item = (Item) object;
            if (item != null && item.getCreativeTab() == this) {
                item.getSubItems(item, this, list);
            }
        }
    }

    @Override
    public String toString() {
        return tabLabel;
    }
}
