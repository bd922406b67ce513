// Stand-in for ElegantNetworking's ServerToClientPacket (hohserg.elegant.networking), which is not served.
package hohserg.elegant.networking.api;

import net.minecraft.client.Minecraft;

/** A packet sent by the server and handled on the client once read. */
public interface ServerToClientPacket extends IByteBufSerializable {

    void onReceive(Minecraft minecraft);
}
