/*
 * Enables and then disables the plugin before the server starts, so PluginIntegration falls back
 * to DummyInjection. Its answers are fixed values: false, zero, "null" or null, whatever the
 * input, even for a permission granted through Bukkit. The second test sets up no plugin and shows
 * that isOp reads the server's op list.
 */
package su.ixneren.lib.handlers.injection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.ixneren.core.MCore;

import standin.GameHost;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.injection.type.DummyInjection;

/**
 * Job 12 without the mCore plugin (loaded but disabled): every answer is the dummy's; op status
 * comes from the server's op list either way.
 */
class DummyIntegrationTest {

    @TempDir
    File gameDir;

    @Test
    void withoutMCoreEveryAnswerIsTheDummys() {
        MCore mCore = new MCore("oneblock");
        Bukkit.getPluginManager().enablePlugin(mCore);
        // After enabling then disabling, the plugin is loaded but inactive.
        Bukkit.getPluginManager().disablePlugin(mCore);
        GameHost host = GameHost.startServer(gameDir);
        EntityPlayerMP steve = host.login("Steve");
        Bukkit.grantPermission(steve.getUniqueID(), "metalib.vip");
        String uuid = steve.getUniqueID().toString();
        Currency gold = CurrencyHandler.getGoldCurrency();

        assertTrue(PluginIntegration.getInstance().getIntegration() instanceof DummyInjection);
        // Deposits are refused and the balance reads 0.
        assertFalse(BalanceHandler.deposit(uuid, 100, gold));
        assertEquals(0, BalanceHandler.getBalance(uuid, gold));
        // Even a withdrawal of 0 returns false.
        assertFalse(BalanceHandler.withdraw(uuid, 0, gold));
        // The permission granted through Bukkit is not seen.
        assertFalse(PermissionHandler.hasPermission(steve, "metalib.vip"));
        // getUUID gives the four-letter string "null", while getUUIDType gives a real null.
        assertEquals("null", PlayerHandler.getUUID("Steve"));
        assertNull(PlayerHandler.getUUIDType("Steve"));
        assertNull(PlayerHandler.getName(steve.getUniqueID()));
        assertFalse(SkillsHandler.giveSkillXp("Steve", "mining", 250, true));
        assertEquals(0, SkillsHandler.getSkillLevel("Steve", "mining"));
    }

    @Test
    void isOpFollowsTheServersOpList() {
        GameHost host = GameHost.startServer(gameDir);
        EntityPlayerMP alex = host.login("Alex");
        EntityPlayerMP steve = host.login("Steve");
        // Only Alex is opped.
        host.op("Alex");

        assertTrue(PermissionHandler.isOp(alex));
        assertFalse(PermissionHandler.isOp(steve));
    }
}
