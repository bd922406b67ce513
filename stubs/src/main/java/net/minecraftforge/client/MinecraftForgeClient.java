// Stand-in for Forge 1.7.10's MinecraftForgeClient (Forge is not to be had here): the item
// renderers by item.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {

    private static final Map<Item, IItemRenderer> customItemRenderers = new HashMap<>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        customItemRenderers.put(item, renderer);
    }

    /** The renderer registered for the stack's item if it accepts the view, else null. */
    public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type) {
        IItemRenderer renderer = customItemRenderers.get(item.getItem());
        return renderer != null && renderer.handleRenderType(item, type) ? renderer : null;
    }
}
