// Stand-in for Minecraft 1.7.10's S38PacketPlayerListItem (Minecraft is not to be had here): player name,
// online flag and ping of one player-list entry.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S38PacketPlayerListItem extends Packet {

    private String field_149126_a;
    private boolean field_149124_b;
    private int field_149125_c;
}
