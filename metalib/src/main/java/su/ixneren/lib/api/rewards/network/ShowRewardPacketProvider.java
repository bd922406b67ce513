/*
 * Registers ShowRewardPacket with the networking library under mod id "metalib"; the cast through
 * raw Class lets the packet class meet the IByteBufSerializable bound without a compile-time
 * check.
 */
package su.ixneren.lib.api.rewards.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class ShowRewardPacketProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) ShowRewardPacket.class;
    }

    @Override
    public String modid() {
        return "metalib";
    }
}
