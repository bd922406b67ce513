// Stand-in for FML's FMLEventChannel (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;

/** A custom-payload channel whose packets are posted as events to the objects registered on it. */
public class FMLEventChannel {

    private final String name;
    private EventBus eventBus = new EventBus();

    FMLEventChannel(String name) {
        this.name = name;
    }

    public void register(Object handler) {
        eventBus.register(handler);
    }

    /** Sends the packet to the player's client, which receives it as a ClientCustomPacketEvent. */
    public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
        byte[] payload = bytesOf(packet.payload());
        if (NetworkRegistry.INSTANCE.hasClient(player)) {
            NetworkRegistry.INSTANCE.enqueue(() -> eventBus.post(
                new FMLNetworkEvent.ClientCustomPacketEvent(new FMLProxyPacket(Unpooled.wrappedBuffer(payload), name))));
        }
    }

    void clear() {
        eventBus = new EventBus();
    }

    private static byte[] bytesOf(ByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.getBytes(buf.readerIndex(), bytes);
        return bytes;
    }
}
