/*
 * Immutable Forge event carrying a server id, its type prefix and its numeric suffix, posted by
 * ServerClientDataHandler whenever the client receives a new server id.
 */
package su.ixneren.lib.handlers.server;

import cpw.mods.fml.common.eventhandler.Event;

public class ClientChangeServerEvent extends Event {

    private final String serverId;
    private final String serverType;
    private final int serverNumber;

    public String getServerId() {
        return serverId;
    }

    public String getServerType() {
        return serverType;
    }

    public int getServerNumber() {
        return serverNumber;
    }

    /**
     * Values are stored as given; nothing here checks that the type and number match the id.
     */
    public ClientChangeServerEvent(String serverId, String serverType, int serverNumber) {
        this.serverId = serverId;
        this.serverType = serverType;
        this.serverNumber = serverNumber;
    }
}
