/*
 * Checks that PlayerFirstLoginEvent is posted once per player across a respawn, a second login,
 * and a restart of the host on the same game directory, so the record of players already seen
 * survives the restart. The listener collects players in order and is registered again after the
 * restart. It also checks that the client's own player never counts as a first login.
 */
package su.ixneren.lib.handlers.firstjoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/**
 * Job 13: PlayerFirstLoginEvent once per player, also across a respawn and a restart of the game,
 * never for a player in a client-side world.
 */
class FirstLoginTest {

    @TempDir
    File gameDir;

    @Test
    void firstLoginIsPostedOnceAndNeverOnTheClient() {
        GameHost host = GameHost.startClient(gameDir);
        List<EntityPlayer> firstLogins = new ArrayList<>();
        Object listener = new Object() {
            @SubscribeEvent
            public void onFirstLogin(PlayerFirstLoginEvent event) {
                firstLogins.add(event.getPlayer());
            }
        };
        MinecraftForge.EVENT_BUS.register(listener);

        EntityPlayerMP alex = host.login("Alex");
        // Neither the respawn nor the logout posts the event.
        host.logout(host.respawn(alex));
        // A second login for Alex posts nothing.
        host.login("Alex");
        EntityPlayerMP steve = host.login("Steve");
        host.stop();
        // Restarting on the same gameDir keeps Steve recorded, so his login afterwards posts
        // nothing.
        host = GameHost.startClient(gameDir);
        MinecraftForge.EVENT_BUS.register(listener);
        host.login("Steve");

        // Only the two first logins, in order, as the exact player objects returned by login.
        assertEquals(Arrays.asList(alex, steve), firstLogins);
        // The client-side player is never a first login.
        assertFalse(new FirstLoginHandler().isFirstLogin(host.getMinecraft().thePlayer));
    }
}
