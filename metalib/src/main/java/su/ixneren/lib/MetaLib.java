/*
 * Connects the mod to FML's lifecycle. FML calls each @Mod.EventHandler method; the three loading
 * stages pass their event unchanged to the proxy of the running side, and server start registers
 * the reload command.
 */
package su.ixneren.lib;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import su.ixneren.lib.handlers.commands.ReloadCommand;
import su.ixneren.lib.proxy.CommonProxy;

/**
 * The mod class: each lifecycle stage is handed on to the proxy of the running side.
 */
@Mod(modid = Reference.MOD_ID, name = Reference.NAME, version = Reference.VERSION, dependencies = Reference.DEPENDENCIES)
public class MetaLib {

    /**
     * Shared by the whole mod; MetaConfigUtils logs config load failures through it.
     */
    public static final Logger logger = LogManager.getLogger(Reference.NAME);

    /**
     * FML fills this static field with the client class on a client and the common class on a
     * dedicated server; the stage handlers call through it.
     */
    @SidedProxy(clientSide = Reference.CLIENT_PROXY_LOCATION, serverSide = Reference.COMMON_PROXY_LOCATION)
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Registered at each server start, because commands belong to the server that is starting
        // rather than to mod loading.
        event.registerServerCommand(new ReloadCommand());
    }
}
