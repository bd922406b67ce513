/*
 * Runs a server with Bukkit and an enabled MCore plugin and checks that PluginIntegration chooses
 * the Bukkit integration with the MCore injection. It then checks that BalanceHandler,
 * PermissionHandler, PlayerHandler and SkillsHandler answer through it. The plugin and a skill
 * ability are set up before the server starts. The balance steps are cumulative: a deposit of 100,
 * a refused withdrawal of 150, then a withdrawal of 30 that leaves 70.
 */
package su.ixneren.lib.handlers.injection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.ixneren.core.MCore;
import ru.ixneren.core.modules.skills.SkillAbility;
import ru.ixneren.core.modules.skills.SkillType;
import ru.ixneren.core.modules.skills.SkillsAPI;

import standin.GameHost;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.injection.type.BukkitInjection;
import su.ixneren.lib.handlers.injection.type.IMCoreInjection;

/**
 * Job 12 on a server with Bukkit and the mCore plugin: every answer comes from them.
 */
class BukkitIntegrationTest {

    @TempDir
    File gameDir;

    @Test
    void balancesPermissionsLookupsAndSkillsGoThroughMCore() {
        // Enabled before startServer; in DummyIntegrationTest, where it is disabled again, the
        // dummy integration is chosen instead.
        Bukkit.getPluginManager().enablePlugin(new MCore("oneblock"));
        // The vein_miner ability belongs to mining and needs level 2.
        SkillsAPI.registerAbility(new SkillAbility("vein_miner", SkillType.MINING, 2));
        GameHost host = GameHost.startServer(gameDir);
        EntityPlayerMP steve = host.login("Steve");
        // The permission is granted through Bukkit, and hasPermission below reads it back.
        Bukkit.grantPermission(steve.getUniqueID(), "metalib.vip");
        String uuid = steve.getUniqueID().toString();
        Currency gold = CurrencyHandler.getGoldCurrency();

        assertTrue(PluginIntegration.getInstance().getIntegration() instanceof BukkitInjection);
        assertTrue(BukkitAdapter.getInjection() instanceof IMCoreInjection);

        assertTrue(BalanceHandler.deposit(uuid, 100, gold));
        // Withdrawing more than the balance fails and leaves it at 100.
        assertFalse(BalanceHandler.withdraw(uuid, 150, gold));
        assertTrue(BalanceHandler.withdraw(uuid, 30, gold));
        assertEquals(70, BalanceHandler.getBalance(uuid, gold));

        assertTrue(PermissionHandler.hasPermission(steve, "metalib.vip"));
        assertFalse(PermissionHandler.hasPermission(steve, "metalib.admin"));
        assertEquals(uuid, PlayerHandler.getUUID("Steve"));
        assertEquals("Steve", PlayerHandler.getName(steve.getUniqueID()));

        // Before any XP, Steve has neither the bonus nor the ability.
        assertFalse(SkillsHandler.applySkillBonus("Steve", "mining"));
        assertFalse(SkillsHandler.hasAbility("Steve", "vein_miner"));
        // 250 XP lifts mining to level 2, which unlocks vein_miner.
        assertTrue(SkillsHandler.giveSkillXp("Steve", "mining", 250, true));
        assertEquals(2, SkillsHandler.getSkillLevel("Steve", "mining"));
        assertTrue(SkillsHandler.applySkillBonus("Steve", "mining"));
        assertTrue(SkillsHandler.hasAbility("Steve", "vein_miner"));
        // An unknown player gets false.
        assertFalse(SkillsHandler.giveSkillXp("Nobody", "mining", 250, true));
    }
}
