/*
 * Starts a client and dedicated servers through GameHost in a temporary game directory, and checks
 * what the mod sets up at startup: its proxy, the keys written to MetaLib.cfg, the ixneren.txt
 * options file, the three currencies, the loaded assets and the mlib command. A second test edits
 * a config value between two server starts and checks that the edit is read back.
 */
package su.ixneren.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.handlers.config.ConfigMetaLib;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.proxy.ClientProxy;
import su.ixneren.lib.proxy.CommonProxy;

/**
 * Job 1: the client and the dedicated server load the mod from the start.
 */
class StartTest {

    @TempDir
    File gameDir;

    @Test
    void clientLoadsTheModWithBrandingConfigOptionsCurrenciesAndAssets() throws IOException {
        // ixneren.txt sits in the working directory, not the temporary game directory, so it is
        // deleted first to show that startup creates it.
        new File("ixneren.txt").delete();
        GameHost host = GameHost.startClient(gameDir);

        assertTrue(host.getMods().get(0) instanceof MetaLib);
        assertEquals(ClientProxy.class, MetaLib.proxy.getClass());
        String config = read(new File(gameDir, "config/MetaLib.cfg"));
        for (String key : new String[] {"S:serverId=oneblock", "S:serverName=OneBlock", "S:linkDeposit=", "S:linkBuyGroup=", "S:currencyRub=Рубли;", "B:developerBranding=true"}) {
            assertTrue(config.contains(key), key);
        }
        assertTrue(new File("ixneren.txt").exists());
        assertEquals("Рубли", CurrencyHandler.getCurrencyById("rub").getCurrencyName());
        assertEquals("Гемы", CurrencyHandler.getCurrencyById("gem").getCurrencyName());
        assertEquals("Золото", CurrencyHandler.getCurrencyById("gold").getCurrencyName());
        assertTrue(AssetHandler.loaded);
        assertEquals(AssetHandler.RAYS, AssetHandler.assets.get("metalib:textures/gui/modals/bought_item/rays.png"));
        assertTrue(host.getServer().getCommandManager().getCommands().containsKey("mlib"));
    }

    @Test
    void changedBrandingValueIsReadBackAtTheNextStart() throws IOException {
        // The first start writes the default config; stopping it lets the next start read the
        // edited file.
        GameHost.startServer(gameDir).stop();
        File config = new File(gameDir, "config/MetaLib.cfg");
        Files.write(config.toPath(), read(config).replace("S:serverName=OneBlock", "S:serverName=SkyBlock").getBytes(StandardCharsets.UTF_8));

        GameHost.startServer(gameDir);

        assertEquals(CommonProxy.class, MetaLib.proxy.getClass());
        assertEquals("SkyBlock", ConfigMetaLib.serverName);
        // The restart leaves the edited value in the file rather than writing back the default.
        assertTrue(read(config).contains("S:serverName=SkyBlock"));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
