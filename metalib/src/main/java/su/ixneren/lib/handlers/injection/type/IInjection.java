/*
 * Server-side contract shared by the Bukkit-backed and dummy bridges, covering currency, player
 * identity and permission, and skill calls. count is a double, but the Bukkit implementation
 * truncates it to int.
 */
package su.ixneren.lib.handlers.injection.type;

import java.util.UUID;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.handlers.currency.Currency;

@SuppressWarnings("unused")
@GradleSideOnly(GradleSide.SERVER)
public interface IInjection {

    double getBalance(String uuid, Currency currency);
    boolean depositCurrency(String uuid, double count, Currency currency);
    boolean withdrawCurrency(String uuid, double count, Currency currency);

    UUID getUUID(String userNick);
    String getName(UUID uuid);
    /**
     * The Bukkit implementation looks this string up as an online player's name.
     */
    boolean hasPermission(String uuid, String permission);

    boolean giveSkillXp(String uuid, String skillServerId, int skillXp, boolean withEffect);
    int getSkillLevel(String uuid, String skillServerId);
    boolean applySkillBonus(String uuid, String skillServerId);
    boolean hasAbility(String uuid, String abilityServerId);
}
