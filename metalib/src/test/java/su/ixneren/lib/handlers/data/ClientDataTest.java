/*
 * Sends raw packets on the "data" channel from the server to a logged-in player and checks what
 * the client's ClientDataHandler stores. Entries take the form "##key-value-type" and are joined
 * with ";". send wraps the UTF-8 bytes in a packet, sends it on the event-driven channel, then
 * delivers queued messages, so the handler has already run when the assertions follow. The client,
 * the player and the store are shared by both tests.
 */
package su.ixneren.lib.handlers.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

/**
 * Job 7: "data" entries sent by the server reach the client's store, parsed and formatted by type.
 */
class ClientDataTest {

    @TempDir
    static File gameDir;
    static GameHost host;
    static EntityPlayerMP player;

    @BeforeAll
    static void start() {
        host = GameHost.startClient(gameDir);
        player = host.login("Steve");
    }

    @Test
    void entriesAreParsedAndFormattedByType() {
        // Five entries in one packet: "text" keeps the raw value, "big_number" compresses it,
        // "boolean" maps true to a coloured word, and "time" turns seconds into hours and minutes,
        // 3725 s being 1 h 2 min 5 s.
        send("##rub-150-text;##gem-2500-big_number;##pvp-true-boolean;##online-3725-time;##event-30-time");

        // The text entry keyed "rub" sets the rub currency's balance to 150.
        assertEquals(150, ClientDataHandler.getPlayerBalance(CurrencyHandler.getRubCurrency()));
        // 2500 is compressed to one decimal with the thousands suffix.
        assertEquals("2.5к", ClientDataHandler.getDataValue("gem"));
        // The big_number entry keyed "gem" does not set the gem currency's balance, which stays 0.
        assertEquals(0, ClientDataHandler.getPlayerBalance(CurrencyHandler.getGemCurrency()));
        assertEquals("§aВключен", ClientDataHandler.getDataValue("pvp"));
        assertEquals("1 ч. 2 мин.", ClientDataHandler.getDataValue("online"));
        // 30 seconds is under a minute, so the time type gives the "less than a minute" text.
        assertEquals("меньше 1м.", ClientDataHandler.getData("event").getProcessedInfo());
    }

    @Test
    void updateKeepsTheFirstTypeAndMalformedEntriesAreIgnored() {
        // The first arrival of "gold" fixes its type as text.
        send("##gold-1200-text");
        // The update changes the value but keeps the text type; "bad-1-2-text" has four
        // dash-separated parts and is dropped.
        send("##gold-1500000-big_number;##bad-1-2-text");

        // Because the type is still text, the value stays uncompressed and the balance follows it.
        assertEquals("1500000", ClientDataHandler.getDataValue("gold"));
        assertEquals(1500000, ClientDataHandler.getPlayerBalance(CurrencyHandler.getGoldCurrency()));
        assertNull(ClientDataHandler.getData("bad"));
        assertNull(ClientDataHandler.getDataValue("bad"));
    }

    private static void send(String entries) {
        FMLProxyPacket packet = new FMLProxyPacket(Unpooled.wrappedBuffer(entries.getBytes(StandardCharsets.UTF_8)), "data");
        NetworkRegistry.INSTANCE.newEventDrivenChannel("data").sendTo(packet, player);
        host.deliverMessages();
    }
}
