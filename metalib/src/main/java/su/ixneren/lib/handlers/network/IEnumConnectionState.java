package su.ixneren.lib.handlers.network;

import com.google.common.collect.BiMap;

import java.util.Map;

/**
 * Access to the packet maps of a connection state, given by MixinConnectionState.
 */
public interface IEnumConnectionState {

    /**
     * Connection state of each packet class.
     */
    Map getStates();

    /**
     * Packet ids of the packets sent to the server.
     */
    BiMap getServerBound();

    /**
     * Packet ids of the packets sent to the client.
     */
    BiMap getClientBound();
}
