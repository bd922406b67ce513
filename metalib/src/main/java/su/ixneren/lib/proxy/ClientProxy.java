/*
 * Runs client-only setup in each FML loading phase, always calling the shared CommonProxy step
 * first. Pre-init loads options and registers render-timing and hologram hooks. Init starts the
 * client data, HUD and server-data handlers and loads registry content on the client. Post-init
 * prepares fonts, assets, a resource reload listener and the icon texture atlas.
 */
package su.ixneren.lib.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.api.models.ModelRenderUtils;
import su.ixneren.lib.api.text.floating.ClientHolograms;
import su.ixneren.lib.api.texture.MetaResourcePreloader;
import su.ixneren.lib.api.texture.icons.MetaIconsTextureMap;
import su.ixneren.lib.handlers.content.registry.BasicRegistry;
import su.ixneren.lib.handlers.data.ClientDataHandler;
import su.ixneren.lib.handlers.events.ActionPerformedEventPreHandler;
import su.ixneren.lib.handlers.gui.HideHud;
import su.ixneren.lib.handlers.options.OptionsHandler;
import su.ixneren.lib.handlers.render.RenderTickHelper;
import su.ixneren.lib.handlers.server.ServerClientDataHandler;
import su.ixneren.lib.utils.RegistryUtils;

public class ClientProxy extends CommonProxy
{

    /**
     * The creative search cache: a search key per item stack, at the same index as the stack.
     */
    public static final List<String> CACHE_ALL_ITEMS_KEYS = new ArrayList<>();
    /**
     * Both lists must be added to and cleared together, so that index i in each still refers to
     * the same entry.
     */
    public static final List<ItemStack> CACHE_ALL_ITEMS_STACKS = new ArrayList<>();

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        super.preInit(event);
        // Options load here, before init and post-init, so later steps can read them, and a second
        // call does not reload once OPTIONS is set.
        OptionsHandler.preInit(event);
        ModelRenderUtils.initDistanceModelRender();
        RegistryUtils.registerEventHandler(new RenderTickHelper());
        ClientHolograms.pre(event);
    }

    @Override
    public void init(FMLInitializationEvent event)
    {
        super.init(event);
        ClientDataHandler.init(event);
        RegistryUtils.registerEventHandler(new HideHud());
        RegistryUtils.registerEventHandler(new ActionPerformedEventPreHandler());
        ServerClientDataHandler.init(event);
        BasicRegistry.loadOnClient(event);
    }

    @Override
    public void postInit(FMLPostInitializationEvent event)
    {
        super.postInit(event);
        CustomFont.initialize();
        AssetHandler.preloadAssets();
        ((SimpleReloadableResourceManager) Minecraft.getMinecraft().getResourceManager()).registerReloadListener(new MetaResourcePreloader());
        Minecraft.getMinecraft().getTextureManager().loadTexture(MetaIconsTextureMap.locationMetaIconsTexture, new MetaIconsTextureMap());
    }
}
