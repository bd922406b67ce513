// Stand-in for FML's FMLNetworkEvent (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

public class FMLNetworkEvent extends Event {

    public static class CustomPacketEvent extends FMLNetworkEvent {
        public final FMLProxyPacket packet;

        public CustomPacketEvent(FMLProxyPacket packet) {
            this.packet = packet;
        }
    }

    /** A custom-payload packet that arrived on the client. */
    public static class ClientCustomPacketEvent extends CustomPacketEvent {
        public ClientCustomPacketEvent(FMLProxyPacket packet) {
            super(packet);
        }
    }
}
