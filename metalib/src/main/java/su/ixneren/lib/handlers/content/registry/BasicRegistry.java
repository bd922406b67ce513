package su.ixneren.lib.handlers.content.registry;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the item and block registries. Each registry adds itself to the list that
 * loadOnClient walks in the client init.
 */
public abstract class BasicRegistry implements IRegistry {

    private static final List<BasicRegistry> registries = new ArrayList<>();

    private final String modId;

    public BasicRegistry(String modId, FMLPreInitializationEvent event) {
        this.modId = modId;
        registries.add(this);
    }

    @Override
    public String getModId() {
        return modId;
    }

    @SideOnly(Side.CLIENT)
    public static void loadOnClient(FMLInitializationEvent event) {
        for (BasicRegistry registry : registries) {
            registry.initClient(event);
        }
    }
}
