// Stand-in for FML's NetworkRegistry (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Named channels between the server and the client of one JVM. A message sent to the player whose
 * client runs here waits in a queue until the stand-in host delivers it; messages to other players
 * are encoded and dropped, as no client of theirs runs here.
 */
public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> simpleChannels = new HashMap<>();
    private final Map<String, FMLEventChannel> eventChannels = new HashMap<>();
    private final Deque<Runnable> pending = new ArrayDeque<>();
    private EntityPlayerMP clientPlayer;

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return simpleChannels.computeIfAbsent(name, SimpleNetworkWrapper::new);
    }

    public FMLEventChannel newEventDrivenChannel(String name) {
        return eventChannels.computeIfAbsent(name, FMLEventChannel::new);
    }

    /** The server-side player whose client runs in this JVM (null on a dedicated server). */
    public void setClientPlayer(EntityPlayerMP player) {
        this.clientPlayer = player;
    }

    public boolean hasClient(EntityPlayerMP player) {
        return player != null && player == clientPlayer;
    }

    public void enqueue(Runnable delivery) {
        pending.add(delivery);
    }

    /** Hands every queued message (and those their handlers send) to its side; returns how many. */
    public int deliverPending() {
        int count = 0;
        Runnable delivery;
        while ((delivery = pending.poll()) != null) {
            delivery.run();
            count++;
        }
        return count;
    }

    /** Forgets registered handlers, queued messages and the client player, for a new game. */
    public void reset() {
        simpleChannels.values().forEach(SimpleNetworkWrapper::clear);
        eventChannels.values().forEach(FMLEventChannel::clear);
        pending.clear();
        clientPlayer = null;
    }
}
