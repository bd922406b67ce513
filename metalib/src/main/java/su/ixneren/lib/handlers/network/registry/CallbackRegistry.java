package su.ixneren.lib.handlers.network.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import su.ixneren.lib.handlers.network.packets.S2CCallbackPacket;

/**
 * The client's consumer for each S2CCallbackPacket class, one per class.
 */
public class CallbackRegistry {

    private static final Map<Class<? extends S2CCallbackPacket>, Consumer<? extends S2CCallbackPacket>> CONSUMERS = new HashMap<>();

    /**
     * A later registration for the same class replaces the earlier one.
     */
    public static <T extends S2CCallbackPacket> void register(Class<T> packetClass, Consumer<T> consumer) {
        CONSUMERS.put(packetClass, consumer);
    }

    /**
     * The consumer registered for exactly this class, or null.
     */
    @SuppressWarnings("unchecked")
    public static Consumer<S2CCallbackPacket> getConsumer(Class<? extends S2CCallbackPacket> packetClass) {
        return (Consumer<S2CCallbackPacket>) CONSUMERS.get(packetClass);
    }
}
