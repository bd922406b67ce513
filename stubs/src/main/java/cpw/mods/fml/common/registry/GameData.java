// Stand-in for FML's GameData (Minecraft Forge 1.7.10), which is not served: the game's registries.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameData {

    public static FMLControlledNamespacedRegistry getItemRegistry() {
        return (FMLControlledNamespacedRegistry) Item.itemRegistry;
    }
}
