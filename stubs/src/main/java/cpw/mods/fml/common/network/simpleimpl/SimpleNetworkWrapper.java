// Stand-in for FML's SimpleNetworkWrapper (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * A channel of messages told apart by a discriminator byte. Sending writes the discriminator and
 * the message's toBytes; the receiving side makes a new message of the registered class, fills it
 * with fromBytes and hands it to the handler registered for that side.
 */
public class SimpleNetworkWrapper {

    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Integer, Registration>> registrations = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        try {
            discriminators.put(requestMessageType, discriminator);
            registrations.computeIfAbsent(side, key -> new HashMap<>())
                .put(discriminator, new Registration(requestMessageType, messageHandler.getDeclaredConstructor().newInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create handler " + messageHandler.getName(), e);
        }
    }

    /** Sends the message to the player's client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        byte[] bytes = encode(message);
        if (NetworkRegistry.INSTANCE.hasClient(player)) {
            // FML sends over the player's connection, but this stub queues delivery only for the
            // client running in this JVM and drops the encoded bytes for every other player.
            NetworkRegistry.INSTANCE.enqueue(() -> receive(Side.CLIENT, bytes));
        }
    }

    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : MinecraftServer.getServer().getConfigurationManager().playerEntityList) {
            sendTo(message, player);
        }
    }

    public void clear() {
        discriminators.clear();
        registrations.clear();
    }

    private byte[] encode(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void receive(Side side, byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        Registration registration = registrations.getOrDefault(side, new HashMap<>()).get((int) buf.readByte());
        if (registration == null) return;
        try {
            IMessage message = registration.messageType.getDeclaredConstructor().newInstance();
            // FML sends a non-null reply from onMessage back to the sender, but this stub discards
            // the handler's result.
            message.fromBytes(buf);
            ((IMessageHandler) registration.handler).onMessage(message, new MessageContext(side));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create message " + registration.messageType.getName(), e);
        }
    }

    private static final class Registration {
        final Class<? extends IMessage> messageType;
        final IMessageHandler<?, ?> handler;

        Registration(Class<? extends IMessage> messageType, IMessageHandler<?, ?> handler) {
            this.messageType = messageType;
            this.handler = handler;
        }
    }
}
