// Stand-in for Minecraft 1.7.10's EnumConnectionState (Minecraft is not to be had here): the protocol states with
// their packet id maps. Only the play state and the packets the stand-ins know are registered.
package net.minecraft.network;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.server.S38PacketPlayerListItem;

public enum EnumConnectionState {
    PLAY(0);

    private static final TIntObjectMap STATES_BY_ID = new TIntObjectHashMap();
    private static final Map STATES_BY_CLASS = new HashMap();
    private final int id;
    /** Packet ids of the packets sent to the server, and of those sent to the client. */
    private final BiMap field_150769_h = HashBiMap.create();
    private final BiMap field_150770_i = HashBiMap.create();

    EnumConnectionState(int id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    private void register(BiMap packets, int packetId, Class<? extends Packet> packetClass) {
        packets.put(packetId, packetClass);
        STATES_BY_CLASS.put(packetClass, this);
    }

    static {
        PLAY.register(PLAY.field_150769_h, 2, C02PacketUseEntity.class);
        PLAY.register(PLAY.field_150769_h, 3, C03PacketPlayer.class);
        PLAY.register(PLAY.field_150769_h, 8, C08PacketPlayerBlockPlacement.class);
        PLAY.register(PLAY.field_150770_i, 0x38, S38PacketPlayerListItem.class);
        for (EnumConnectionState state : values()) {
            STATES_BY_ID.put(state.id, state);
        }
    }
}
