/*
 * Keeps the static id-to-Currency registry and builds the three project currencies from branding
 * strings. init registers them up front; the getters fall back to building one from the same spec.
 */
package su.ixneren.lib.handlers.currency;

import java.util.HashMap;
import java.util.Map;

import su.ixneren.lib.handlers.branding.BrandingHandler;

public class CurrencyHandler {

    public static final Map<String,Currency> currencyList = new HashMap<>();


    public static void init() {
        Currency.of("rub", BrandingHandler.getProject().getCurrencyRubNames());
        Currency.of("gem", BrandingHandler.getProject().getCurrencyEmeraldNames());
        Currency.of("gold", BrandingHandler.getProject().getCurrencyGoldNames());
    }

    public static Currency getRubCurrency() {
        return getOrCreate("rub", BrandingHandler.getProject().getCurrencyRubNames());
    }

    public static Currency getGemCurrency() {
        return getOrCreate("gem", BrandingHandler.getProject().getCurrencyEmeraldNames());
    }

    public static Currency getGoldCurrency() {
        return getOrCreate("gold", BrandingHandler.getProject().getCurrencyGoldNames());
    }

    public static Currency getCurrencyById(String id) {
        return currencyList.getOrDefault(id, null);
    }

    public static Currency getOrCreate(String id, String params) {
        // getOrDefault evaluates its default first, so Currency.of runs on every call; since its
        // constructor leaves an existing entry alone, the registered instance is the one returned.
        return currencyList.getOrDefault(id, Currency.of(id, params));
    }

}
