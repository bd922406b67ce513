// Stand-in for the mCore plugin's currency API (ru.ixneren.core), which is not to be had:
// balances in memory, keyed by player UUID.
package ru.ixneren.core.utils.currency;

import java.util.HashMap;
import java.util.Map;

public final class CurrencyUtils {

    private static final Map<String, Currency> currencies = new HashMap<>();

    public static Currency getCurrency(String id) {
        return currencies.computeIfAbsent(id, Currency::new);
    }

    public static int getBalance(String uuid, Currency currency) {
        return currency.balances.getOrDefault(uuid, 0);
    }

    public static boolean deposit(String uuid, Currency currency, int amount) {
        currency.balances.merge(uuid, amount, Integer::sum);
        return true;
    }

    /** Refused, leaving the balance as it is, when the amount is more than the balance. */
    public static boolean widthDraw(String uuid, Currency currency, int amount) {
        int balance = getBalance(uuid, currency);
        if (amount > balance) {
            return false;
        }
        currency.balances.put(uuid, balance - amount);
        return true;
    }

    private CurrencyUtils() {
    }
}
