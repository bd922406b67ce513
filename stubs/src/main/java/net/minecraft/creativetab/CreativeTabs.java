// Stand-in for Minecraft 1.7.10's CreativeTabs (Minecraft is not to be had here).
package net.minecraft.creativetab;

public class CreativeTabs {

    public static final CreativeTabs tabBlock = new CreativeTabs("buildingBlocks");

    private final String tabLabel;

    public CreativeTabs(String label) {
        this.tabLabel = label;
    }
}
