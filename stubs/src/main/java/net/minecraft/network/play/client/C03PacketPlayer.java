// Stand-in for Minecraft 1.7.10's C03PacketPlayer, the client's movement packet (Minecraft is not to be had here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C03PacketPlayer extends Packet {
}
