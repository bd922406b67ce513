package su.ixneren.lib.handlers.network.packets;

import ru.sidecrew.sync.livestats.data.StatInfoList;

/**
 * A live statistics table for the client.
 */
public class LiveStatPacket extends S2CCallbackPacket {
    public StatInfoList infoList;
}
