// Stand-in for the mCore plugin's currency (ru.ixneren.core), which is not to be had: one currency
// with each player's balance in it.
package ru.ixneren.core.utils.currency;

import java.util.HashMap;
import java.util.Map;

public class Currency {

    private final String id;
    final Map<String, Integer> balances = new HashMap<>();

    Currency(String id) {
        this.id = id;
    }
}
