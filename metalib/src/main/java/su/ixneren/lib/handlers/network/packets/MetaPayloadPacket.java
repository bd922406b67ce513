package su.ixneren.lib.handlers.network.packets;

import ru.sidecrew.sync.message.data.DataLine;

/**
 * One named value for the client.
 */
public class MetaPayloadPacket extends S2CCallbackPacket {
    public DataLine dataLine;
}
