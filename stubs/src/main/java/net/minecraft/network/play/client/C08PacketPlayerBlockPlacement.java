// Stand-in for Minecraft 1.7.10's C08PacketPlayerBlockPlacement, the client's block placement packet (Minecraft is not to be had here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C08PacketPlayerBlockPlacement extends Packet {
}
