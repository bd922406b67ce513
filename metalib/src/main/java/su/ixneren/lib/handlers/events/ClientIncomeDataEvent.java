package su.ixneren.lib.handlers.events;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted on the client for each entry of the "data" channel before it is stored. A cancelled
 * entry is not stored.
 */
@Cancelable
public class ClientIncomeDataEvent extends Event {

    private final String id;
    private final String data;

    public ClientIncomeDataEvent(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
