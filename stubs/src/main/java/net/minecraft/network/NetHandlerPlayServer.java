// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer (Minecraft is not to be had here): a
// player's connection on the server; what is sent through it is kept.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetHandlerPlayServer {

    /** Every packet sent to the player, oldest first. */
    public final List<Packet> sentPackets = new ArrayList<>();

    public void sendPacket(Packet packet) {
        sentPackets.add(packet);
    }
}
