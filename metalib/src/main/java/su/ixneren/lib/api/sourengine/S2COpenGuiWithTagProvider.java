/*
 * Registers S2COpenGuiWithTag with the networking library under mod id "metalib", using the same
 * raw Class cast to meet the IByteBufSerializable bound.
 */
package su.ixneren.lib.api.sourengine;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2COpenGuiWithTagProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) S2COpenGuiWithTag.class;
    }

    @Override
    public String modid() {
        return "metalib";
    }
}
