// Stand-in for Minecraft 1.7.10's GuiContainerCreative (Minecraft is not to be had here): the creative inventory,
// the target of MixinGuiContainerCreative, with the fields the mixin works on.
package net.minecraft.client.gui.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class GuiContainerCreative extends GuiContainer {

    private static int selectedTabIndex;
    private GuiTextField searchField;
    private float currentScroll;

    public GuiContainerCreative(EntityPlayer player) {
        super(new ContainerCreative(player));
    }

    /** The items the creative inventory shows, scrolled by rows of nine. */
    public static class ContainerCreative extends Container {

        public List<ItemStack> itemList = new ArrayList<>();
        private int firstShownIndex;

        public ContainerCreative(EntityPlayer player) {
        }

        /** Scrolls to the position (0 top, 1 bottom) over the rows beyond the five shown. */
        public void scrollTo(float position) {
            int hiddenRows = Math.max(0, (itemList.size() + 8) / 9 - 5);
            firstShownIndex = Math.max(0, (int) (position * hiddenRows + 0.5D)) * 9;
        }
    }
}
