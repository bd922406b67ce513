// Stand-in for FML's FMLControlledNamespacedRegistry (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.registry;

import net.minecraft.util.RegistryNamespaced;

public class FMLControlledNamespacedRegistry extends RegistryNamespaced {

    /** The object's numeric id, or -1. */
    public int getId(Object object) {
        return getIDForObject(object);
    }
}
