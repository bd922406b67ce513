/*
 * Runs setup shared by client and server across FML's pre-init, init and post-init phases, and
 * ClientProxy calls each of these before its own steps.
 */
package su.ixneren.lib.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.lib.handlers.branding.BrandingHandler;
import su.ixneren.lib.handlers.config.ConfigHandler;
import su.ixneren.lib.handlers.config.ConfigMetaLib;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.firstjoin.FirstLoginHandler;
import su.ixneren.lib.handlers.network.NetworkHandler;

public class CommonProxy
{

    public void preInit(FMLPreInitializationEvent event)
    {
        ConfigMetaLib.init("MetaLib", event);
        BrandingHandler.init();
        CurrencyHandler.init();
        // ConfigHandler receives the mod configuration directory here, ahead of its init call in
        // the next phase.
        ConfigHandler.preInit(event.getModConfigurationDirectory());
    }

    public void init(FMLInitializationEvent event)
    {
        NetworkHandler.init(event);
        ConfigHandler.init();
        new FirstLoginHandler().init(event);
    }

    public void postInit(FMLPostInitializationEvent event) {}
}
