/*
 * Implements the integration on a Bukkit server: currency calls go through CurrencyUtils only
 * while the mCore plugin is enabled, player lookups use Bukkit's offline and online player
 * registries, and skill calls go to SkillsAPI after turning the given string into a UUID with
 * getUUID. Without mCore enabled, balance is 0 and deposits and withdrawals report false.
 */
package su.ixneren.lib.handlers.injection.type;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import ru.ixneren.core.modules.skills.SkillsAPI;
import ru.ixneren.core.utils.currency.CurrencyUtils;

import su.ixneren.lib.handlers.currency.Currency;

public class BukkitInjection implements IInjection {

    private static final String M_CORE = "mCore";

    @Override
    public double getBalance(String uuid, Currency currency) {
        Plugin plugin = getPlugin(M_CORE);
        // getPlugin is checked on each call, so enabling or disabling mCore at runtime changes the
        // result without recreating this object.
        if (plugin != null)
            return CurrencyUtils.getBalance(uuid, CurrencyUtils.getCurrency(currency.getCurrencyId()));
        return 0;
    }

    @Override
    public boolean depositCurrency(String uuid, double count, Currency currency) {
        Plugin plugin = getPlugin(M_CORE);
        if (plugin != null)
            return CurrencyUtils.deposit(uuid, CurrencyUtils.getCurrency(currency.getCurrencyId()), (int) count);
        return false;
    }

    @Override
    public boolean withdrawCurrency(String uuid, double count, Currency currency) {
        Plugin plugin = getPlugin(M_CORE);
        if (plugin != null)
            return CurrencyUtils.widthDraw(uuid, CurrencyUtils.getCurrency(currency.getCurrencyId()), (int) count);
        return false;
    }

    @Override
    public UUID getUUID(String userNick) {
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(userNick);
        if (offlinePlayer != null)
            return offlinePlayer.getUniqueId();
        return null;
    }

    @Override
    public String getName(UUID uuid) {
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(uuid);
        if (offlinePlayer != null)
            return offlinePlayer.getName();
        return null;
    }

    @Override
    public boolean hasPermission(String uuid, String permission) {
        Player player = Bukkit.getPlayer(uuid);
        if (player != null)
            return player.hasPermission(permission);
        return false;
    }

    @Override
    public boolean giveSkillXp(String uuid, String skillServerId, int skillXp, boolean withEffect) {
        // The uuid string is passed to getUUID, which resolves it with
        // Bukkit.getOfflinePlayer(String), so the value is treated as a player name.
        return SkillsAPI.giveXp(getUUID(uuid), SkillsAPI.getSkillType(skillServerId), skillXp, withEffect);
    }

    @Override
    public int getSkillLevel(String uuid, String skillServerId) {
        return SkillsAPI.getLevel(getUUID(uuid), SkillsAPI.getSkillType(skillServerId));
    }

    @Override
    public boolean applySkillBonus(String uuid, String skillServerId) {
        return SkillsAPI.applySkillBonus(getUUID(uuid), SkillsAPI.getSkillType(skillServerId));
    }

    @Override
    public boolean hasAbility(String uuid, String abilityServerId) {
        return SkillsAPI.hasAbility(getUUID(uuid), SkillsAPI.getSkillAbility(abilityServerId));
    }

    public Plugin getPlugin(String id) {
        // Returns null for a plugin that is installed but not enabled, which the currency methods
        // treat the same as a missing one.
        if (Bukkit.getPluginManager().isPluginEnabled(id))
            return Bukkit.getPluginManager().getPlugin(id);
        return null;
    }
}
