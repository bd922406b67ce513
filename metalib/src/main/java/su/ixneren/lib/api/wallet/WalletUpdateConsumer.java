package su.ixneren.lib.api.wallet;

import java.util.UUID;

/**
 * It has a single abstract method, so a lambda taking the UUID, symbol and total can implement it.
 */
@FunctionalInterface
public interface WalletUpdateConsumer {

    /**
     * Update information about cold dollars account
     *
     * @param playerUUID        player uuid
     * @param currencySymbol    currency symbol of cold dollar
     * @param totalColdDollars  total cold dollars, which player has
     */
    void accept(UUID playerUUID, String currencySymbol, double totalColdDollars);

}
