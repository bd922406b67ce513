/*
 * Fallback integration used when no Bukkit injection is available: every method ignores its
 * arguments and returns a neutral value, 0 for numbers, false for checks and actions, and null for
 * name and UUID lookups.
 */
package su.ixneren.lib.handlers.injection.type;

import java.util.UUID;

import su.ixneren.lib.handlers.currency.Currency;

public class DummyInjection implements IInjection {

    @Override
    public double getBalance(String uuid, Currency currency) {
        return 0;
    }

    @Override
    public boolean depositCurrency(String uuid, double count, Currency currency) {
        // false reports that no deposit happened, the same answer BukkitInjection gives when mCore
        // is not enabled.
        return false;
    }

    @Override
    public boolean withdrawCurrency(String uuid, double count, Currency currency) {
        return false;
    }

    @Override
    public UUID getUUID(String userNick) {
        // Callers get null here rather than an exception, so code that uses the UUID must handle
        // null itself.
        return null;
    }

    @Override
    public String getName(UUID uuid) {
        return null;
    }

    @Override
    public boolean hasPermission(String uuid, String permission) {
        return false;
    }

    @Override
    public boolean giveSkillXp(String uuid, String skillServerId, int skillXp, boolean withEffect) {
        return false;
    }

    @Override
    public int getSkillLevel(String uuid, String skillServerId) {
        return 0;
    }

    @Override
    public boolean applySkillBonus(String uuid, String skillServerId) {
        return false;
    }

    @Override
    public boolean hasAbility(String uuid, String abilityServerId) {
        return false;
    }
}
