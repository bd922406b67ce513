// Stand-in for Forge 1.7.10's IItemRenderer (Forge is not to be had here): draws an item itself,
// in the views it accepts, in place of its icon.
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer {

    enum ItemRenderType {
        ENTITY,
        EQUIPPED,
        EQUIPPED_FIRST_PERSON,
        INVENTORY
    }

    enum ItemRendererHelper {
        /** Turned as a block is in the inventory, seen from above at an angle. */
        INVENTORY_BLOCK
    }

    boolean handleRenderType(ItemStack item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
