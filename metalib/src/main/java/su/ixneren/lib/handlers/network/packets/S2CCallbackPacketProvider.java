/*
 * Tells the networking library that this provider stands for S2CCallbackPacket and registers it
 * under the mod id "metalib".
 */
package su.ixneren.lib.handlers.network.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CCallbackPacketProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The cast through the raw Class type converts the class literal to the bounded wildcard
        // type the interface returns.
        return (Class<? extends IByteBufSerializable>) (Class) S2CCallbackPacket.class;
    }

    @Override
    public String modid() {
        return "metalib";
    }
}
