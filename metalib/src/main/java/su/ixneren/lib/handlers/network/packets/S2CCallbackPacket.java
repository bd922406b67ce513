/*
 * A server-to-client packet that, on receipt, passes itself to the consumer registered in
 * CallbackRegistry for its runtime class, if one exists.
 */
package su.ixneren.lib.handlers.network.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.lib.handlers.network.registry.CallbackRegistry;

@ElegantPacket
public class S2CCallbackPacket implements ServerToClientPacket {
    @Override
    public void onReceive(Minecraft minecraft) {
        // getClass returns the runtime subclass, so each subclass reaches its own consumer.
        // Without a registered consumer the packet is ignored.
        if (CallbackRegistry.getConsumer(this.getClass()) != null)
            CallbackRegistry.getConsumer(this.getClass()).accept(this);
    }
}
