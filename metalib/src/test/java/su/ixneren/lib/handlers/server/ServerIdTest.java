/*
 * Starts a client through GameHost, logs a player in, and feeds it data-channel packets to check
 * how a "server" entry is handled. Each packet is a semicolon-separated list of entries sent on
 * the "data" channel and then delivered. After each packet the test reads the static type and
 * number on ServerClientDataHandler, the ClientChangeServerEvent instances caught on the Forge
 * bus, and what ClientDataHandler stored.
 */
package su.ixneren.lib.handlers.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.handlers.data.ClientDataHandler;

/**
 * Job 8: the "server" entry of the data channel sets the server type and number.
 */
class ServerIdTest {

    @TempDir
    File gameDir;
    GameHost host;
    EntityPlayerMP player;

    @Test
    void serverEntrySetsTypeAndNumberAndIsNotStored() {
        host = GameHost.startClient(gameDir);
        player = host.login("Steve");
        List<ClientChangeServerEvent> changes = new ArrayList<>();
        // The anonymous listener keeps every posted change, so the test can count the events and
        // read their fields.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void changed(ClientChangeServerEvent event) {
                changes.add(event);
            }
        });
        // Before any packet arrives, the server type is expected to be "lobby".
        assertEquals("lobby", ServerClientDataHandler.serverType);

        // One packet carries two entries: "realms-3" is expected to split into type realms and
        // number 3, while the coins entry is still stored under its own key.
        send("##server-realms-3;##coins-100-text");
        assertEquals("realms", ServerClientDataHandler.serverType);
        assertEquals(3, ServerClientDataHandler.serverNumber);
        assertEquals(1, changes.size());
        assertEquals("realms-3", changes.get(0).getServerId());
        assertEquals("realms", changes.get(0).getServerType());
        assertEquals(3, changes.get(0).getServerNumber());
        assertNull(ClientDataHandler.getData("server"));
        assertEquals("100", ClientDataHandler.getDataValue("coins"));

        // After "end" and "dungeons-x", the final type is dungeons with number 0, since x is not a
        // number, and the second recorded event reports type realms.
        send("##server-end;##server-dungeons-x");
        assertEquals("dungeons", ServerClientDataHandler.serverType);
        assertEquals(0, ServerClientDataHandler.serverNumber);
        assertEquals("realms", changes.get(1).getServerType());
        assertNull(ClientDataHandler.getData("server"));
    }

    /**
     * Encodes the text as UTF-8 and sends it on the "data" channel to the logged-in player. It
     * then delivers the queued messages so the handlers have run before the asserts, which means
     * host and player must already be set.
     */
    private void send(String entries) {
        FMLProxyPacket packet = new FMLProxyPacket(Unpooled.wrappedBuffer(entries.getBytes(StandardCharsets.UTF_8)), "data");
        NetworkRegistry.INSTANCE.newEventDrivenChannel("data").sendTo(packet, player);
        host.deliverMessages();
    }
}
