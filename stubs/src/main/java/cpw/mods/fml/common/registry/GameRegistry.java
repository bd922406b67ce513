// Stand-in for FML's GameRegistry (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameRegistry {

    /** Adds the item to the item registry under the name, at the lowest free id from 4096. */
    public static void registerItem(Item item, String name) {
        Item.itemRegistry.addObject(Item.itemRegistry.nextFreeId(4096), name, item);
    }

    /** Adds the block to the block registry under the name, at the lowest free id from 1. */
    public static Block registerBlock(Block block, String name) {
        Block.blockRegistry.addObject(Block.blockRegistry.nextFreeId(1), name, block);
        return block;
    }
}
