// Stand-in for FML's FMLProxyPacket (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

/** A custom payload on a named channel. */
public class FMLProxyPacket {

    private final ByteBuf payload;
    private final String channel;

    public FMLProxyPacket(ByteBuf payload, String channel) {
        this.payload = payload;
        this.channel = channel;
    }

    public String channel() {
        return channel;
    }

    public ByteBuf payload() {
        return payload;
    }
}
