package su.ixneren.lib.handlers.content.registry;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

/**
 * A mod's content registry: createContent makes the content, initCommon registers it and
 * initClient does the client setup.
 */
public interface IRegistry {

    String getModId();

    String getResourcePrefix();

    void createContent(FMLPreInitializationEvent event);

    void initCommon(FMLPreInitializationEvent event);

    void initClient(FMLInitializationEvent event);
}
