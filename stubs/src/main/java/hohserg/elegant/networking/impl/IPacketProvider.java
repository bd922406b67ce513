// Stand-in for ElegantNetworking's IPacketProvider (hohserg.elegant.networking), which is not served.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

/** Names a packet class and the mod id whose channel carries it. */
public interface IPacketProvider {

    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
