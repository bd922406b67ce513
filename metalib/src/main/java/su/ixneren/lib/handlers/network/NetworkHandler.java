/*
 * Owns the mod's "MetaLib" channel: init registers four client-bound packet types with fixed
 * discriminators and subscribes an instance to the FML bus, after which each player login sends
 * that player a ConfigSyncClientPacket.
 */
package su.ixneren.lib.handlers.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.lib.handlers.config.ConfigSyncClientPacket;
import su.ixneren.lib.handlers.currency.packets.BoughtItemPacket;
import su.ixneren.lib.handlers.currency.packets.BoughtItemStackPacket;
import su.ixneren.lib.handlers.currency.packets.TransactionResultPacket;

public class NetworkHandler {

    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("MetaLib");
    private static int id = 0;

    /**
     * Returns the current counter and then increments it, so the first call yields 0 and the next
     * 1; init uses literal ids instead.
     */
    public static int nextId() {
        return id++;
    }

    @SubscribeEvent
    public void playerConnect(PlayerEvent.PlayerLoggedInEvent event) {
        // The login event's player is cast to EntityPlayerMP because sendTo needs a server-side
        // player.
        INSTANCE.sendTo(new ConfigSyncClientPacket(), (EntityPlayerMP) event.player);
    }

    public static void init(FMLInitializationEvent event) {
        FMLCommonHandler.instance().bus().register(new NetworkHandler());
        // Discriminators must be unique on the channel and match on client and server; Side.CLIENT
        // means these messages are handled on the client.
        INSTANCE.registerMessage(ConfigSyncClientPacket.class, ConfigSyncClientPacket.class, 10, Side.CLIENT);
        INSTANCE.registerMessage(TransactionResultPacket.class, TransactionResultPacket.class, 20, Side.CLIENT);
        INSTANCE.registerMessage(BoughtItemPacket.class, BoughtItemPacket.class, 30, Side.CLIENT);
        INSTANCE.registerMessage(BoughtItemStackPacket.class, BoughtItemStackPacket.class, 40, Side.CLIENT);
    }
}
