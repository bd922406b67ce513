/*
 * Static server-side entry points for currency balances, each forwarding to the integration picked
 * by PluginIntegration, so results come from the plugin-backed or the dummy implementation.
 */
package su.ixneren.lib.handlers.injection;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.handlers.currency.Currency;

@GradleSideOnly(GradleSide.SERVER)
public final class BalanceHandler {

    public static double getBalance(String uuid, Currency currency) {
        return PluginIntegration.getInstance().getIntegration().getBalance(uuid, currency);
    }

    /**
     * Returns the integration's result; the Bukkit one truncates count to an int, so 2.9 deposits
     * 2, and the dummy returns false.
     */
    public static boolean deposit(String uuid, double count, Currency currency) {
        return PluginIntegration.getInstance().getIntegration().depositCurrency(uuid, count, currency);
    }

    public static boolean withdraw(String uuid, double count, Currency currency) {
        return PluginIntegration.getInstance().getIntegration().withdrawCurrency(uuid, count, currency);
    }

    private BalanceHandler() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
